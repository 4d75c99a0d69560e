/*
 * Field setters for PromoteUsersFragment: one static method stores the promote presenter in
 * presenterPromote, and the other stores the user adapter in promoteUsersAdapter.
 */
package ui.installation;

import app.adapters.InstallationUserAdapter;
import app.installation2.UsersFromInstallationContract;
import app.inject.MembersInjector;
import app.installation.InstallationUsersApi;

public final class PromoteUsersFragmentMembersInjector implements MembersInjector<PromoteUsersFragment> {
    /**
     * Writes presenterPromote, not a field named presenter; the two setters touch separate fields,
     * so their order does not matter.
     */
    public static void injectMPresenterPromote(PromoteUsersFragment instance, UsersFromInstallationContract<InstallationUserView2, InstallationUsersApi> mPresenterPromote) {
        instance.presenterPromote = mPresenterPromote;
    }

    public static void injectPromoteUsersAdapter(PromoteUsersFragment instance, InstallationUserAdapter promoteUsersAdapter) {
        instance.promoteUsersAdapter = promoteUsersAdapter;
    }
}
