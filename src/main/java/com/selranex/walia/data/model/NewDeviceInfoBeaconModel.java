/*
 * Holds a boxed beacon level and state. Both start as null, and unboxing either one before it is
 * set throws NullPointerException.
 */
package com.selranex.walia.data.model;

public final class NewDeviceInfoBeaconModel {
    private Integer level;
    private Boolean state;

    public final Integer getLevel() {
        return this.level;
    }

    public final Boolean getState() {
        return this.state;
    }

    public final void setLevel(Integer level) {
        this.level = level;
    }

    public final void setState(Boolean state) {
        this.state = state;
    }
}
