/*
 * Two plain constants with no fields or methods.
 */
package com.selranex.walia.data.enums;

public enum Manufacturer {
    SIMON, UNKNOWN
}
