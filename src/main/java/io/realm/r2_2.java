/*
 * Declares get and set accessors for a boolean isSupported and a String state.
 */
package io.realm;

public interface r2_2 {
    public boolean realmGet$isSupported();
    public void realmSet$isSupported(boolean value);
    public String realmGet$state();
    public void realmSet$state(String value);
}
