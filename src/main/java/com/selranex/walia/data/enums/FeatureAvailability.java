/*
 * Three plain constants with no attached data or methods.
 */
package com.selranex.walia.data.enums;

public enum FeatureAvailability {
    AVAILABLE,
    NOT_AVAILABLE,
    HIDDEN
}
