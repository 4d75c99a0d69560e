/*
 * Callback that ElementAdapter calls when a device's switch changes, passing the new state and the
 * screen string.
 */
package app.ui.adapter

import com.selranex.walia.data.model.DeviceModel

interface ElementListener {
    fun onDeviceToggled(device: DeviceModel, isEnabled: Boolean, screen: String)
}
