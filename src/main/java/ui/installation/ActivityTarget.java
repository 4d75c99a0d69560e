/*
 * Contract for filling in the injected members of a ManageUsersFragment.
 */
package ui.installation;

public interface ActivityTarget {
    void inject(ManageUsersFragment fragment);
}
