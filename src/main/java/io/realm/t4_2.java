/*
 * Declares getter and setter pairs for a record with scalar fields (an int id, several strings, a
 * primitive enabled flag) and six a0_2 collections. Those collections hold ApiSteps, plain
 * strings, the two sensor trigger types, and integer weekday values for the start and stop times.
 * Every getter has a setter with the same value type. The getters take no arguments, and each
 * setter takes one value and returns nothing.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiBinarySensorTrigger;
import com.selranex.walia.data.network.vellania.ApiMultilevelSensorTriggers;
import com.selranex.walia.data.network.vellania.ApiSteps;

public interface t4_2 {
    public int realmGet$id();
    public String realmGet$type();
    public String realmGet$name();
    public String realmGet$status();
    public boolean realmGet$enabled();
    public String realmGet$subtype();
    public String realmGet$icon();
    public String realmGet$startTime();
    public String realmGet$stopTime();
    public String realmGet$roomId();
    /**
     * Each list-valued property is read and replaced as a whole a0_2 through its getter and setter
     * pair.
     */
    public a0_2<ApiSteps> realmGet$steps();
    public a0_2<String> realmGet$deviceTriggers();
    public a0_2<ApiMultilevelSensorTriggers> realmGet$multilevelSensorTriggers();
    public a0_2<ApiBinarySensorTrigger> realmGet$binarySensorTriggers();
    public a0_2<Integer> realmGet$startWeekdays();
    public a0_2<Integer> realmGet$stopWeekdays();
    /**
     * malformed is a boxed Boolean, so unlike the primitive enabled it can be null.
     */
    public Boolean realmGet$malformed();
    public void realmSet$id(int value);
    public void realmSet$type(String value);
    public void realmSet$name(String value);
    public void realmSet$status(String value);
    public void realmSet$enabled(boolean value);
    public void realmSet$subtype(String value);
    public void realmSet$icon(String value);
    public void realmSet$startTime(String value);
    public void realmSet$stopTime(String value);
    public void realmSet$roomId(String value);
    public void realmSet$steps(a0_2<ApiSteps> value);
    public void realmSet$deviceTriggers(a0_2<String> value);
    public void realmSet$multilevelSensorTriggers(a0_2<ApiMultilevelSensorTriggers> value);
    public void realmSet$binarySensorTriggers(a0_2<ApiBinarySensorTrigger> value);
    public void realmSet$startWeekdays(a0_2<Integer> value);
    public void realmSet$stopWeekdays(a0_2<Integer> value);
    public void realmSet$malformed(Boolean value);
}
