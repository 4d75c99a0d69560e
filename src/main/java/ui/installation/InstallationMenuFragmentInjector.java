/*
 * One inject method; the caller passes an InstallationMenuFragment already created.
 */
package ui.installation;

public interface InstallationMenuFragmentInjector {
    /**
     * Fills the injected members of a InstallationMenuFragment that already exists.
     */
    void inject(InstallationMenuFragment installationMenuFragment);
}
