/*
 * Lists the known series and gives each a lowercase label; UNKNOWN carries "unknown".
 */
package com.selranex.walia.data.enums;

public enum Serie {
    I7("i7"),
    S100("s100"),
    S200("s200"),
    UNKNOWN("unknown");

    private final String label;

    Serie(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
