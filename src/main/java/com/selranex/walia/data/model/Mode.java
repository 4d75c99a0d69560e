/*
 * Pairs a mode id string with a boxed Float temperature. Both are null until set, so a mode can
 * exist without a temperature.
 */
package com.selranex.walia.data.model;

public final class Mode {
    private String modeId;
    private Float temperature;

    public final String getModeId() {
        return this.modeId;
    }

    public final Float getTemperature() {
        return this.temperature;
    }

    public final void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public final void setTemperature(Float temperature) {
        this.temperature = temperature;
    }
}
