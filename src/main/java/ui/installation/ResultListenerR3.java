/*
 * Declares a single callback, onResult, which receives an InstallationFinishFragment.
 */
package ui.installation;

public interface ResultListenerR3 {
    /**
     * Fills the injected members of a InstallationFinishFragment that already exists.
     */
    void onResult(InstallationFinishFragment installationFinishFragment);
}
