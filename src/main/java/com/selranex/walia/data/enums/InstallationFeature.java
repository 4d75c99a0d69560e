/*
 * Twenty-seven plain constants with no fields or methods, so name() returns each identifier
 * exactly as declared and ordinal() follows declaration order, from DETAIL at 0 to INTERNAL_WIFI
 * at 26.
 */
package com.selranex.walia.data.enums;

public enum InstallationFeature {
    DETAIL,
    USERS,
    DEVICES,
    ROOMS,
    STATISTICS,
    INFO,
    NETWORK,
    RESET,
    UNLINK_WITH_RESET,
    REBOOT,
    RESET_DEFAULT_VALUES,
    CHECK_STATUS,
    CHECK_FOR_UPDATES,
    TROUBLE_SHOOTING,
    DEVICE_INCLUSION,
    DEVICE_EXCLUSION,
    WIFI,
    ZWAVE,
    ZIGBEE,
    ETHERNET,
    INCLUSION_SECURITY,
    NETWORK_HEALTH,
    SEND_NIF,
    START_LEARN_MODE,
    MAINTENANCE,
    NOTIFICATIONS,
    INTERNAL_WIFI

}
