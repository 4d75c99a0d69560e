/*
 * Holds two independent static setters for a ManageUsersFragment. injectRepository stores a
 * UsersAdapter in manageUsersAdapter, and injectPresenter stores the presenter. Each is a direct
 * field write that replaces any earlier value, so they can run in either order.
 */
package ui.installation;

import app.adapters.UsersAdapter;
import app.inject.MembersInjector;
import app.installation.ManageUsersPresenter;
import app.installation2.InstallationContract;

public final class ModelInjector2 implements MembersInjector<ManageUsersFragment> {
    public static void injectRepository(final ManageUsersFragment instance, final UsersAdapter manageUsersAdapter) {
        instance.manageUsersAdapter = manageUsersAdapter;
    }

    public static void injectPresenter(final ManageUsersFragment instance, final InstallationContract<ManageUsersView, ManageUsersPresenter> presenter) {
        instance.presenter = presenter;
    }
}
