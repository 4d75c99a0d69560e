/*
 * One inject method; the caller passes a DeviceChangeWifiFragment already created.
 */
package ui.installation;

public interface DeviceChangeWifiInjector {
    /**
     * Fills the injected members of a DeviceChangeWifiFragment that already exists.
     */
    void inject(DeviceChangeWifiFragment deviceChangeWifiFragment);
}
