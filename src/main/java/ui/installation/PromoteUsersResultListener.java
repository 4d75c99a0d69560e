/*
 * Result callback with one method that receives a PromoteUsersFragment.
 */
package ui.installation;

public interface PromoteUsersResultListener {
    void onResult(PromoteUsersFragment promoteUsersFragment);
}
