/*
 * Holds an action string with a boxed level and state. All three start as null, so any combination
 * may be absent.
 */
package com.selranex.walia.data.model;

public final class NewDeviceState {
    private String action;
    private Integer level;
    private Boolean state;

    public final String getAction() {
        return this.action;
    }

    public final Integer getLevel() {
        return this.level;
    }

    public final Boolean getState() {
        return this.state;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    public final void setLevel(Integer level) {
        this.level = level;
    }

    public final void setState(Boolean state) {
        this.state = state;
    }
}
