/*
 * Six plain constants with no attached data or methods.
 */
package com.selranex.walia.data.enums;

public enum ApiType {
    AUTH,
    SNS,
    SNS_SCHUCKO,
    SCHUCKO,
    DEVICE,
    MOCK
}
