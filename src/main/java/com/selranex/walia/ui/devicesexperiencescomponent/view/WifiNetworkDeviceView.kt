/*
 * Builds one list row for a device on the internal Wi-Fi network. The model constructor stores the
 * device and an optional listener, then binds the row. Binding inflates the row layout and sets a
 * tinted device icon and the device name. If the device has a LOST_DEVICE issue, the icon is
 * greyed and that issue's bullet is shown. Tapping the row container reports the device to the
 * listener.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceModel
import app.dialog.DeviceIconResolver

class WifiNetworkDeviceView : LinearLayout {

    interface OnDeviceSelectedListener {
        fun onDeviceSelected(deviceModel: DeviceModel)
    }

    /**
     * This is null when the view is built from the XML constructors. In that case bindDeviceRow
     * inflates an empty row with no click handler.
     */
    private var deviceModel: DeviceModel? = null
    private var listener: OnDeviceSelectedListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: android.util.AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: android.util.AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, deviceModel: DeviceModel, l: OnDeviceSelectedListener?) : this(context) {
        this.deviceModel = deviceModel
        this.listener = l

        bindDeviceRow()
    }

    /**
     * Each call inflates another copy of the row layout into this view, because attachToRoot is
     * true.
     */
    fun bindDeviceRow() {
        val vi = LayoutInflater.from(context)
        vi.inflate(R.layout.row_internal_wifi_network_device, this, true)

        val model = deviceModel

        if (model != null) {
            val issues = model.deviceIssues
            // Only LOST_DEVICE is looked for, and any other issue is ignored. A lost device gets
            // the grey tint instead of black.
            val lost = issues.firstOrNull { it == DeviceModel.DeviceIssues.LOST_DEVICE }
            val iconColor = if (lost != null) R.color.simon_medium_grey else R.color.simon_black
            val renderableDrawable = DeviceIconResolver.createTintedDrawable(context, DeviceIconResolver.getDeviceIconResourceId(model), iconColor)

            findViewById<AppCompatImageView>(ViewIds.internal_wifi_network_device_icon).setImageDrawable(renderableDrawable)

            findViewById<TextView>(ViewIds.internal_wifi_network_device_name).text = deviceModel?.name

            if (lost != null) {
                val lockDrawable = DeviceIconResolver.createTintedDrawable(context, lost.bulletIcon, lost.bulletColor)
                findViewById<AppCompatImageView>(ViewIds.internal_wifi_network_device_issue_icon).setImageDrawable(lockDrawable)
            }

            findViewById<LinearLayout>(ViewIds.internal_wifi_network_device_container).setOnClickListener {
                // The handler passes the model captured at bind time. With a null listener, the
                // tap is ignored.
                listener?.onDeviceSelected(model)
            }
        }
    }
}
