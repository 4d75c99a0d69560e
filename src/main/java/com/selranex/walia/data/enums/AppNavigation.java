/*
 * Three plain constants without fields, constructors or methods.
 */
package com.selranex.walia.data.enums;

public enum AppNavigation {
    INFO, INSTALLATIONS, DEVICES_EXPERIENCES
}
