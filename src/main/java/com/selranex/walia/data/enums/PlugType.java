/*
 * Seven plain constants, with UNKNOWN first at ordinal 0.
 */
package com.selranex.walia.data.enums;

public enum PlugType {
    UNKNOWN, F, I, ACI, B, E, D
}
