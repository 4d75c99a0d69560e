/*
 * Declares getter and setter pairs for a primitive boolean state and a string plugType.
 */
package io.realm;

public interface t3_2 {
    public boolean realmGet$state();
    public String realmGet$plugType();
    public void realmSet$state(boolean value);
    public void realmSet$plugType(String value);
}
