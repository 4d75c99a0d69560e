/*
 * Single inject method that takes an InstallationDevicesFragment built elsewhere.
 */
package ui.installation;

public interface ApiDeviceMultilevelSlatsProxy {
    /**
     * Fills the injected members of a InstallationDevicesFragment that already exists.
     */
    void inject(InstallationDevicesFragment installationDevicesFragment);
}
