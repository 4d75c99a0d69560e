/*
 * Holds the devices to schedule; clone builds a new list of per-item clones, so a copy can be
 * edited independently.
 */
package com.selranex.walia.data.model.scheduler

import java.io.Serializable

class SchedulerElements(
    val devicesToSchedule: ArrayList<DeviceValuesToSchedule> = arrayListOf(),
) : Serializable, Cloneable {
    public override fun clone(): Any = SchedulerElements(
        devicesToSchedule = ArrayList(devicesToSchedule.map { it.clone() as DeviceValuesToSchedule })
    )
}
