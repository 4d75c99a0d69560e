/*
 * Field setter for InstallationInfoProcessFragment: a static method stores the given presenter,
 * typed to ErrorView3 and PrivilegesApi, in the fragment's presenter field.
 */
package ui.installation;

import app.installation2.ActivationContract;
import app.inject.MembersInjector;
import app.installation.PrivilegesApi;

public final class InstallationInfoProcessFragmentMembersInjector implements MembersInjector<InstallationInfoProcessFragment> {
    public static void injectMPresenter(InstallationInfoProcessFragment instance, ActivationContract<ErrorView3, PrivilegesApi> mPresenter) {
        instance.presenter = mPresenter;
    }
}
