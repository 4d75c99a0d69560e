/*
 * One inject method; the caller passes an InstallationWifiFragment already created.
 */
package ui.installation;

public interface InstallationWifiTarget {
    /**
     * Fills the injected members of a InstallationWifiFragment that already exists.
     */
    void inject(InstallationWifiFragment installationWifiFragment);
}
