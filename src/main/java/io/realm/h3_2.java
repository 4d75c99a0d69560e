/*
 * Accessor pairs in which ramp and isCalibrated use boxed types that can hold null, while state
 * and level are primitives.
 */
package io.realm;

public interface h3_2 {
    Integer realmGet$ramp();

    void realmSet$ramp(Integer value);

    boolean realmGet$state();

    void realmSet$state(boolean value);

    Boolean realmGet$isCalibrated();

    void realmSet$isCalibrated(Boolean value);

    int realmGet$level();

    void realmSet$level(int value);
}
