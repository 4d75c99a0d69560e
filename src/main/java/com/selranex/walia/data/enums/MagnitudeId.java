/*
 * Ten constants, each tied to a fixed string label that getLabel exposes and toString embeds.
 */
package com.selranex.walia.data.enums;

public enum MagnitudeId {
    UNKNOWN(""),
    TEMPERATURE("temperature"),
    TEMPERATURE_OFFSET("temperatureOffset"),
    TIME("time"),
    PERCENTAGE("percentage"),
    LONGITUDE("longitude"),
    POWER("power"),
    CURRENT("current"),
    VOLTAGE("voltage"),
    RELATIVE_HUMIDITY("relativeHumidity");

    private final String label;

    MagnitudeId(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * Formats the name, an arrow and the quoted label, so TEMPERATURE prints as {TEMPERATURE ->
     * "temperature"}.
     */
    @Override
    public String toString() {
        return "{" + this.name() + " -> " + "\"" + label + "\"}";
    }
}
