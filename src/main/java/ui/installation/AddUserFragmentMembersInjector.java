/*
 * Field setter for AddUserFragment: a static method stores the given presenter in the fragment's
 * presenter field, replacing any earlier value without checks.
 */
package ui.installation;

import app.installation2.SecurityEditContract;
import app.inject.MembersInjector;
import app.installation.InstallationUserApi;

public final class AddUserFragmentMembersInjector implements MembersInjector<AddUserFragment> {
    public static void injectMPresenter(AddUserFragment instance, SecurityEditContract<InstallationUserView, InstallationUserApi> mPresenter) {
        instance.presenter = mPresenter;
    }
}
