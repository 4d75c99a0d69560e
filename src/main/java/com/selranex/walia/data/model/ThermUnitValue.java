/*
 * Holds a mutable, serializable triple of an int id, an int unit code and a float value, all three
 * set by the constructor; each setter overwrites one field on its own, so nothing keeps the three
 * consistent with each other.
 */
package com.selranex.walia.data.model;

import java.io.Serializable;

public final class ThermUnitValue implements Serializable {
    public ThermUnitValue(final int id, final int unit, final float value) {
        this.id = id;
        this.unit = unit;
        this.value = value;
    }

    public final int getId() {
        return this.id;
    }

    public final int getUnit() {
        return this.unit;
    }

    public final float getValue() {
        return this.value;
    }

    public final void setId(final int id) {
        this.id = id;
    }

    public final void setUnit(final int unit) {
        this.unit = unit;
    }

    public final void setValue(final float value) {
        this.value = value;
    }

    private int id;
    private int unit;
    private float value;
}
