/*
 * Contract for filling in the injected members of an InstallationNetworkWifiFragment.
 */
package ui.installation;

public interface SettingsTarget {
    void inject(InstallationNetworkWifiFragment fragment);
}
