/*
 * Lists predefined experience kinds with string labels. UNKNOWN carries the empty string.
 */
package com.selranex.walia.data.model;

public enum ExperiencePredefinedType {
    CUSTOM("custom"),
    SWEET_DREAMS("sweetDreams"),
    GOOD_MORNING("goodMorning"),
    UNKNOWN("");

    private final String label;

    ExperiencePredefinedType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
