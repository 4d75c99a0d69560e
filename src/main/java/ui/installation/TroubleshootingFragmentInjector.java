/*
 * Declares one call that fills the injected members of an existing TroubleshootingFragment.
 */
package ui.installation;

public interface TroubleshootingFragmentInjector {
    /**
     * Fills the injected members of a TroubleshootingFragment that already exists.
     */
    void inject(TroubleshootingFragment troubleshootingFragment);
}
