/*
 * Ten plain constants, and declaration order fixes their ordinal() values and compareTo results.
 */
package com.selranex.walia.data.enums;

public enum InclusionStatus {
    STOPPED,
    SCANNING,
    DEVICE_FOUND,
    PENDING_NETWORK_INFO,
    OTA_REQUESTED,
    CONFIGURING,
    CONFIGURED,
    INITIALIZING,
    INCLUSION_ERROR,
    INCLUSION_SCANNING_TIME_OUT_ERROR
}
