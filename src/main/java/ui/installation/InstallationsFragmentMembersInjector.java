/*
 * Field setters for InstallationsFragment: two static methods store the adapter and the presenter
 * in the fragment's fields. Each writes only its own field, so they may be called in any order.
 */
package ui.installation;

import app.adapters.InstallationsAdapter;
import app.installation2.CurrentInstallationContract;
import app.inject.MembersInjector;
import app.installation.InstallationListingApi;

public final class InstallationsFragmentMembersInjector implements MembersInjector<InstallationsFragment> {
    public static void injectInstallationsAdapter(InstallationsFragment instance, InstallationsAdapter installationsAdapter) {
        instance.installationsAdapter = installationsAdapter;
    }

    public static void injectMPresenter(InstallationsFragment instance, CurrentInstallationContract<InstallationListView, InstallationListingApi> mPresenter) {
        instance.presenter = mPresenter;
    }
}
