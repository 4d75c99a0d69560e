/*
 * Eleven constants, each tied to a fixed label string that getLabel exposes and toString embeds.
 */
package com.selranex.walia.data.enums;

public enum ScaleId {

    UNKNOWN(""),
    CELSIUS("temperatureCelsius"),
    FAHRENHEIT("temperatureFahrenheit"),
    TIME_STANDARD("timeStandard"),
    PERCENTAGE_STANDARD("percentageStandard"),
    LONGITUDE_METRIC("longitudeMetric"),
    LONGITUDE_IMPERIAL("longitudeImperial"),
    POWER_METRIC("powerMetric"),
    POWER_IMPERIAL("powerImperial"),
    CURRENT_STANDARD("currentStandard"),
    VOLTS_STANDARD("voltsStandard");

    /**
     * This field is final and set only by the constructor, so a constant's label cannot change.
     */
    private final String label;

    ScaleId(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * Builds the name, an arrow and the quoted label, so CELSIUS gives {CELSIUS ->
     * "temperatureCelsius"}.
     */
    @Override
    public String toString() {
        return "{" + this.name() + " -> " + "\"" + label + "\"}";
    }
}
