/*
 * Ten plain constants with no fields, so name() gives each identifier exactly as declared, for
 * example CHANGE_WIFI_APS.
 */
package com.selranex.walia.data.enums;

public enum InstallationConfigSubProcessId {

    INITIAL,
    LINK_USER_TO_INSTALLATION,
    AP_INSTALLATION,
    GATEWAY_CONNECTED_BY_ETHERNET,
    GATEWAY_CONNECTED_TO_INTERNET,
    CHANGE_WIFI,
    CHANGE_WIFI_APS,
    UNLINK_INSTALLATION_WITH_RESET,
    RESET_INSTALLATION,
    NEW_HUB_WITH_RESTORE
}
