/*
 * Getter and setter contract for the ApiMaintenance fields: two int counts, a status string and a
 * list of device id strings, matching the signatures that o5_2 overrides.
 */
package io.realm;

public interface p5_2 {
    public int realmGet$nodesChecked();
    public int realmGet$nodesTotal();
    public String realmGet$maintenanceProcessStatus();
    public RealmList<String> realmGet$failedDeviceIds();
    public void realmSet$nodesChecked(int value);
    public void realmSet$nodesTotal(int value);
    public void realmSet$maintenanceProcessStatus(String value);
    public void realmSet$failedDeviceIds(RealmList<String> value);
}
