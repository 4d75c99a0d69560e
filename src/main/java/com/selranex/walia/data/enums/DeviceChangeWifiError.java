/*
 * Eight plain constants with no data, and declaration order fixes their ordinal() values, so
 * reordering them changes those values.
 */
package com.selranex.walia.data.enums;

public enum DeviceChangeWifiError {
    DEVICE_DISCOVERY_TIME_OUT,
    BLE_SINGLE_DISCOVERY_TIME_OUT,
    DEVICE_CONFIGURING_TIME_OUT,
    OTHER_DEVICE_FOUND,
    BLUETOOTH_GATT_DISCONNECTED,
    BLUETOOTH_ERROR,
    MQTT_UNAUTHORIZED_ERROR,
    UNKNOWN_ERROR
}
