/*
 * Field setters for ZwaveMenuFragment: one static method stores the presenter, typed to
 * ConfirmView and InstallationListApi, and the other stores the MenuAdapter in zwaveAdapter. Each
 * writes only its own field, so call order does not matter.
 */
package ui.installation;

import app.installation2.HealthCheckContract;
import app.inject.MembersInjector;
import app.installation.InstallationListApi;
import ui.adapters.MenuAdapter;

public final class ZwaveMenuFragmentMembersInjector implements MembersInjector<ZwaveMenuFragment> {
    public static void injectMPresenter(ZwaveMenuFragment instance, HealthCheckContract<ConfirmView, InstallationListApi> mPresenter) {
        instance.presenter = mPresenter;
    }

    public static void injectZwaveAdapter(ZwaveMenuFragment instance, MenuAdapter zwaveAdapter) {
        instance.zwaveAdapter = zwaveAdapter;
    }
}
