/*
 * A fixed set of eight plain constants, carrying no data or methods.
 */
package com.selranex.walia.ble;

public enum BleRequestType {
    IDENTIFY,
    LAST_PROCESS_STATUS,
    VERSION,
    OTA,
    INCLUSION,
    RECOGNIZE_DEVICE,
    NETWORK_SCAN,
    PROVIDE_NETWORK
}
