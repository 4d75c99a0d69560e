/*
 * One inject method; the caller passes an InstallationInfoProcessFragment that is already created.
 */
package ui.installation;

public interface InstallationInfoProcessInjector {
    /**
     * Fills the injected members of a InstallationInfoProcessFragment that already exists.
     */
    void inject(InstallationInfoProcessFragment installationInfoProcessFragment);
}
