/*
 * Carries the state, level and calibration flag of a multilevel device. It is Serializable so
 * instances can be passed as a whole.
 */
package com.selranex.walia.data.model;

import java.io.Serializable;

public class DefaultMultilevelDeviceModel implements Serializable {
    private boolean state;
    /**
     * Boxed, unlike state, so level and isCalibrated can be null. A caller that unboxes them, for
     * example in an if on isCalibrated(), throws NullPointerException when no value was given.
     */
    private Integer level;
    private Boolean isCalibrated;

    public DefaultMultilevelDeviceModel(boolean state, Integer level, Boolean isCalibrated) {
        this.state = state;
        this.level = level;
        this.isCalibrated = isCalibrated;
    }

    public Integer getLevel() {
        return level;
    }

    public boolean getState() {
        return state;
    }

    public Boolean isCalibrated() {
        return isCalibrated;
    }

    public void setCalibrated(Boolean isCalibrated) {
        this.isCalibrated = isCalibrated;
    }


    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
