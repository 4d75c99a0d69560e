/*
 * Three constants in the order SUMMARY, DETAIL, EDITION, with ordinals 0 to 2.
 */
package com.selranex.walia.data.model.scheduler;

public enum SchedulerViewMode {

    SUMMARY,
    DETAIL,
    EDITION;
}
