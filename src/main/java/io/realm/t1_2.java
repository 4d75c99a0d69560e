/*
 * Declares getter and setter pairs for an int level and a primitive boolean state.
 */
package io.realm;

public interface t1_2 {
    public int realmGet$level();
    public boolean realmGet$state();
    public void realmSet$level(int value);
    public void realmSet$state(boolean value);
}
