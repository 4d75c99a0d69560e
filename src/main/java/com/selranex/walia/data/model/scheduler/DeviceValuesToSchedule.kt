/*
 * Serializable record of config values and scheduled properties to apply to the device with the
 * given id.
 */
package com.selranex.walia.data.model.scheduler

import com.selranex.walia.data.model.ConfigValue

import java.io.Serializable
import java.util.ArrayList

class DeviceValuesToSchedule (
    val id: String,
    val configsToChange : ArrayList<ConfigValue>? = arrayListOf(),
    val propertiesToSchedule : PropertiesToSchedule? = PropertiesToSchedule()
): Serializable, Cloneable {
    public override fun clone(): Any {
        // The copy is shallow and refers to the same config list and properties object.
        return DeviceValuesToSchedule(id, configsToChange, propertiesToSchedule)
    }
}
