/*
 * A named, colored scheduler value with its changes; clone gives the copy its own SchedulerChanges
 * through SchedulerChanges.clone, so editing it leaves the original untouched.
 */
package com.selranex.walia.data.model.scheduler

import com.selranex.walia.R
import java.io.Serializable

class SchedulerValue(
    val id: String = "-1",
    var title: String = String(),
    var color: String = "#EAEAEA",
    var changes: SchedulerChanges = SchedulerChanges()
) : Serializable, Cloneable {
    public override fun clone(): Any = SchedulerValue(id, title, color, changes.clone() as SchedulerChanges)

    /**
     * Preset thermostat values, each pairing an id string, a string resource title, a temperature
     * and a color resource.
     */
    enum class ThermostatDefaultSchedulerValues(val id: String, val title: Int, val temperature: Float, val color: Int) {
        OFF(
            id = "0", title = R.string.scheduler_value_off, temperature = 5f,
            color = R.color.simon_white
        ),
        COMFORT(
            id = "1", title = R.string.scheduler_value_comfort, temperature = 22.5f,
            color = R.color.simon_strong_orange
        ),
        SLEEPING(
            id = "2", title = R.string.scheduler_value_sleeping, temperature = 19.0f,
            color = R.color.simon_orange
        ),
        AWAY(id = "3", title = R.string.scheduler_value_away, temperature = 15.0f, color = R.color.simon_yellow)
    }
}
