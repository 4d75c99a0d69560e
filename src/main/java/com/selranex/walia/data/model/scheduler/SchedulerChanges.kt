/*
 * Groups the device value changes and config names that a scheduled value applies; clone
 * deep-copies each DeviceValuesChanges through its own clone.
 */
package com.selranex.walia.data.model.scheduler

import java.io.Serializable

class SchedulerChanges(
    val deviceValuesChanges: ArrayList<DeviceValuesChanges> = arrayListOf(),
    val configsToChange: ArrayList<String>? = arrayListOf()
) : Serializable, Cloneable {
    public override fun clone(): Any = SchedulerChanges(ArrayList(deviceValuesChanges.map { it.clone() as DeviceValuesChanges }),
        arrayListOf())
}
