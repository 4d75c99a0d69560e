/*
 * Declares get and set accessors for a boolean state and a String plugType.
 */
package io.realm;

public interface r3_2 {
    public boolean realmGet$state();
    public void realmSet$state(boolean value);
    public String realmGet$plugType();
    public void realmSet$plugType(String value);
}
