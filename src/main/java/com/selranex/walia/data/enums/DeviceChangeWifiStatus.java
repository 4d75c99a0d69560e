/*
 * Seven plain constants, and their declaration order fixes ordinal() and compareTo results.
 */
package com.selranex.walia.data.enums;

public enum DeviceChangeWifiStatus {
    STOPPED,
    DISCOVERING_DEVICES,
    DEVICE_FOUND,
    PENDING_NETWORK_INFO,
    CONFIGURING,
    CONFIGURED,
    DEVICE_CHANGE_WIFI_ERROR
}
