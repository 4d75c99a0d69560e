/*
 * Declares one call that fills the injected members of an existing PromoteUsersFragment.
 */
package ui.installation;

public interface PromoteUsersInjector {
    /**
     * Fills the injected members of a PromoteUsersFragment that already exists.
     */
    void inject(PromoteUsersFragment promoteUsersFragment);
}
