/*
 * Three constants in the order WEEKLY, DAILY, UNKNOWN, with ordinals 0 to 2.
 */
package com.selranex.walia.data.model.scheduler;

public enum SchedulerType {
    WEEKLY,
    DAILY,
    UNKNOWN;
}
