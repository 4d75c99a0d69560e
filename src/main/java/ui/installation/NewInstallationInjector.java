/*
 * One inject method; the caller passes a NewInstallationFragment already created.
 */
package ui.installation;

public interface NewInstallationInjector {
    /**
     * Fills the injected members of a NewInstallationFragment that already exists.
     */
    void inject(NewInstallationFragment newInstallationFragment);
}
