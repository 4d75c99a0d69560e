/*
 * Declares getter and setter pairs for a record holding a string cleanMac, a long savedDateTime
 * and a string installationInfo.
 */
package io.realm;

public interface t0_2 {
    public String realmGet$cleanMac();
    public long realmGet$savedDateTime();
    public String realmGet$installationInfo();
    public void realmSet$cleanMac(String value);
    public void realmSet$savedDateTime(long value);
    public void realmSet$installationInfo(String value);
}
