/*
 * A fixed set of three constants with no fields or behaviour.
 */
package com.selranex.walia.ble;

public enum BleConfigurationMode {
    INCLUSION, SINGLE_DEVICE_CONFIGURATION, MULTIPLE_DEVICE_CONFIGURATION
}
