/*
 * Holds battery information. hasBattery is a primitive that defaults to false. level and
 * lowBattery are boxed, so they can be null, for example when no battery is reported.
 */
package com.selranex.walia.data.model;

import java.io.Serializable;

public class DeviceInfoBatteryModel implements Serializable {
    private boolean hasBattery;
    /**
     * Unboxing a null level or lowBattery throws NullPointerException, so check for null first.
     */
    private Integer level;
    private Boolean lowBattery;

    public DeviceInfoBatteryModel(boolean hasBattery, Integer level, Boolean lowBattery) {
        this.hasBattery = hasBattery;
        this.level = level;
        this.lowBattery = lowBattery;
    }

    public boolean getHasBattery() {
        return hasBattery;
    }

    public Integer getLevel() {
        return level;
    }

    public Boolean getLowBattery() {
        return lowBattery;
    }

    public void setHasBattery(boolean hasBattery) {
        this.hasBattery = hasBattery;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLowBattery(Boolean lowBattery) {
        this.lowBattery = lowBattery;
    }
}
