/*
 * Holds a StringListElement list and a valueFalse string, both fixed at construction.
 */
package com.selranex.walia.data.network.advanceconfigurations;

import java.util.ArrayList;

public final class DeviceSwitchListConfig {

    private final ArrayList<StringListElement> list;
    private final String valueFalse;

    /**
     * Returns the stored list itself, so changes a caller makes to it show here too.
     */
    public final ArrayList<StringListElement> getList() {
        return this.list;
    }

    public final String getValueFalse() {
        return this.valueFalse;
    }

    public DeviceSwitchListConfig(String valueFalse, ArrayList<StringListElement> list) {
        this.valueFalse = valueFalse;
        this.list = list;
    }
}
