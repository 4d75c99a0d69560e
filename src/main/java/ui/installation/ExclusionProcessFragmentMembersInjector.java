/*
 * Field setter for ExclusionProcessFragment: a static method stores the presenter, typed to
 * DeviceListView and InclusionApi, in the fragment's presenter field.
 */
package ui.installation;

import app.installation2.ConfigurationContract;
import app.inject.MembersInjector;
import app.installation.InclusionApi;

public final class ExclusionProcessFragmentMembersInjector implements MembersInjector<ExclusionProcessFragment> {
    public static void injectMPresenter(ExclusionProcessFragment instance, ConfigurationContract<DeviceListView, InclusionApi> mPresenter) {
        instance.presenter = mPresenter;
    }
}
