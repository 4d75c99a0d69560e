/*
 * Single inject method that takes an AddUserFragment built elsewhere.
 */
package ui.installation;

public interface AddUserTarget {
    /**
     * Fills the injected members of a AddUserFragment that already exists.
     */
    void inject(AddUserFragment addUserFragment);
}
