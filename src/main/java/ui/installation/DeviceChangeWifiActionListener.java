/*
 * Callback contract with one method that receives a DeviceChangeWifiFragment and returns nothing.
 */
package ui.installation;

public interface DeviceChangeWifiActionListener {
    void onAction(DeviceChangeWifiFragment deviceChangeWifiFragment);
}
