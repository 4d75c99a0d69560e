/*
 * Defines the sensor kinds the app recognises. Each constant carries a label string, and
 * getStringId picks an Android string resource for display. The label does not always follow the
 * constant name: ELECTRIC_CURRENT carries "current" and OVER_HEATING carries "overheatingAlarm".
 * UNKNOWN carries the empty string, and it is the only constant without its own display string.
 */
package com.selranex.walia.data.enums;

import com.selranex.walia.R;

public enum SensorType {

    TEMPERATURE("temperature"),
    HUMIDITY("humidity"),
    POWER("power"),
    ELECTRIC_CURRENT("current"),
    VOLTAGE("voltage"),
    FLOOD("flood"),
    SMOKE("smoke"),
    OVER_HEATING("overheatingAlarm"),
    UNDER_HEATING("underheatingAlarm"),
    OPEN_WINDOW("openWindowAlarm"),
    ANTI_FREEZE("antifreezeAlarm"),
    INTRUSION_SHOCK("intrusionShock"),
    /**
     * Two constants share this line, so MOTION is declared before OPEN_DOOR, which affects
     * ordinal() and values() order.
     */
    MOTION("motion"), OPEN_DOOR("openDoor"),
    GAS("gas"),
    UNKNOWN("");

    /**
     * Fixed per constant at declaration; the enum never changes it.
     */
    private final String label;

    SensorType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * Resolved by a switch on the constant itself, so every listed type returns a dedicated
     * resource id. UNKNOWN is not listed and reaches default, which returns R.string.empty. Adding
     * a constant without a case also lands on R.string.empty, with no compile error.
     */
    public final int getStringId() {
        switch (this) {
            case TEMPERATURE:
                return R.string.magnitude_temperature_title;
            case HUMIDITY:
                return R.string.magnitude_humidity_title;
            case POWER:
                return R.string.magnitude_power_title;
            case ELECTRIC_CURRENT:
                return R.string.magnitude_current_title;
            case VOLTAGE:
                return R.string.magnitude_voltage_title;
            case FLOOD:
                return R.string.sensor_flood;
            case SMOKE:
                return R.string.sensor_smoke;
            case GAS:
                return R.string.sensor_gas;
            case OVER_HEATING:
                return R.string.sensor_over_heating;
            case UNDER_HEATING:
                return R.string.sensor_under_heating;
            case OPEN_WINDOW:
                return R.string.sensor_open_window;
            case OPEN_DOOR:
                return R.string.sensor_lock;
            case ANTI_FREEZE:
                return R.string.sensor_anti_freeze;
            case INTRUSION_SHOCK:
                return R.string.sensor_burglar;
            case MOTION:
                return R.string.sensor_motion;
            default:
                return R.string.empty;
        }
    }

}
