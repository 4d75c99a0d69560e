/*
 * Four constants, each carrying a fixed lowercase string label.
 */
package com.selranex.walia.data.enums;

public enum DeviceTechnology {
    ZWAVE("zwave"),
    ZIGBEE("zigbee"),
    WIFI("wifi"),
    UNKNOWN("unknown");

    private final String label;

    DeviceTechnology(String label) {
        this.label = label;
    }

    /**
     * Returns the string given in the constant's declaration.
     */
    public final String getLabel() {
        return label;
    }
}
