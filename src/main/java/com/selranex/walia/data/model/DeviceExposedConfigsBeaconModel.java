package com.selranex.walia.data.model;

import java.io.Serializable;

/**
 * Holds a beacon state and level. Both are boxed, so either can be null when not supplied, and
 * unboxing them then throws NullPointerException.
 */
public class DeviceExposedConfigsBeaconModel implements Serializable {
    private Boolean state;
    private Integer level;

    public DeviceExposedConfigsBeaconModel(Boolean state, Integer level) {
        this.state = state;
        this.level = level;
    }

    public Integer getLevel() {
        return level;
    }

    public Boolean getState() {
        return state;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setState(Boolean state) {
        this.state = state;
    }
}
