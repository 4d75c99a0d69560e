/*
 * Accessors a Realm model exposes for a single boolean state.
 */
package io.realm;

public interface p3_2 {
    public boolean realmGet$state();
    public void realmSet$state(boolean value);
}
