/*
 * Reports a sensor trigger's switch change, with its new checked state, from SensorTriggerAdapter.
 */
package app.ui.adapter

import com.selranex.walia.data.model.SensorTriggerHelper

interface SensorToggleListener {
    fun onSensorToggled(sensor: SensorTriggerHelper, isEnabled: Boolean)
}
