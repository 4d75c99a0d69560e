/*
 * Shows a section header row in the device list. The model constructor stores a HeaderDeviceModel
 * and marks the row as spanning the full width. It then calls refreshPadding, which inflates the
 * header layout and writes the model's roomId into the room-name text.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.selranex.walia.R
import com.selranex.walia.data.model.HeaderDeviceModel

class HeaderDeviceView : DeviceModuleView2 {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: android.util.AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: android.util.AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * This property must be assigned before refreshPadding runs. Reading it while unassigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var headerDevice: HeaderDeviceModel

    constructor(context: Context, headerDeviceModel: HeaderDeviceModel) : this(context) {
        this.headerDevice = headerDeviceModel
        // The string is passed unchanged to the inherited positionCell field, ahead of the refresh
        // that follows.
        positionCell = "ALL_ROW"
        refreshPadding()
    }

    override fun refreshPadding() {
        super.refreshPadding()

        val vi = LayoutInflater.from(context)
        // Inflating with attachToRoot set to true appends a new copy of the header layout to this
        // view on every call.
        vi.inflate(R.layout.header_devices_discovery_row, this, true)

        val layoutMain = findViewById<TextView>(ViewIds.header_room_name)

        layoutMain.text = headerDevice.roomId
    }
}
