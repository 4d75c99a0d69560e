/*
 * Accessor contract with a getter and a setter for each of eight fields. Both calibration flags
 * are boxed Booleans and downTime, upTime, level and angle are boxed Integers, so each of these
 * can hold null; action and mode are Strings.
 */
package io.realm;

public interface l3_2 {
    public Boolean realmGet$slatsCalibrated();
    public Integer realmGet$downTime();
    public Integer realmGet$upTime();
    public Integer realmGet$level();
    public String realmGet$action();
    public Integer realmGet$angle();
    public String realmGet$mode();
    public Boolean realmGet$isCalibrated();
    public void realmSet$slatsCalibrated(Boolean value);
    public void realmSet$downTime(Integer value);
    public void realmSet$upTime(Integer value);
    public void realmSet$level(Integer value);
    public void realmSet$action(String value);
    public void realmSet$angle(Integer value);
    public void realmSet$mode(String value);
    public void realmSet$isCalibrated(Boolean value);
}
