/*
 * Two constants, AS_BLOCK then AS_CHANGE, with ordinals 0 and 1.
 */
package com.selranex.walia.data.model.scheduler;

public enum ActionViewMode {

    AS_BLOCK,
    AS_CHANGE;
}
