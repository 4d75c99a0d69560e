/*
 * Serializable record of config values and scheduled properties to change on the device with the
 * given id.
 */
package com.selranex.walia.data.model.scheduler

import com.selranex.walia.data.model.ConfigValue

import java.io.Serializable
import java.util.ArrayList

class DeviceValuesChanges(
    val id: String,
    val configsToChange: ArrayList<ConfigValue>? = arrayListOf(),
    val propertiesToChange: PropertiesToSchedule? = null
): Serializable, Cloneable {
    public override fun clone(): Any {
        // The copy keeps the id, starts with a new empty config list and gets a cloned properties
        // object.
        return DeviceValuesChanges(id, arrayListOf(), propertiesToChange?.clone() as PropertiesToSchedule?)
    }
}
