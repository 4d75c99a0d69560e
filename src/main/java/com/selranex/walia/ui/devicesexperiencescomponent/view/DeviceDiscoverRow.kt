/*
 * Builds one device row showing the device name, a tinted device icon and a check mark, and shows
 * either the selected or the unselected container depending on the model's selectedToExperience
 * flag. Only the DeviceModel constructor fills the row; the three plain view constructors only
 * create an empty LinearLayout.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceModel
import app.dialog.DeviceIconResolver

class DeviceDiscoverRow : LinearLayout
{
    // Assigned only by the DeviceModel constructor; populate reads it, so populate on a row built
    // any other way throws UninitializedPropertyAccessException.
    private lateinit var deviceModel : DeviceModel

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    constructor(context: Context, deviceModel: DeviceModel) : this(context) {

        this.deviceModel = deviceModel

        populate()
    }

    fun populate(){

        // The row is inflated into itself (attachToRoot true), so the lookups below find the
        // inflated children directly on this view.
        LayoutInflater.from(context).inflate(R.layout.row_device_discover, this, true)

        val iconToUse = DeviceIconResolver.getDeviceIconResourceId(deviceModel)
        val deviceIcon = DeviceIconResolver.createTintedDrawable(context, iconToUse, R.color.simon_black)
        findViewById<TextView>(R.id.device_name).text = deviceModel.name
        findViewById<AppCompatImageView>(R.id.device_icon).setImageDrawable(deviceIcon)

        val checkIcon = DeviceIconResolver.createTintedDrawable(context, R.drawable.ic_check, R.color.simon_black)
        findViewById<ImageView>(R.id.check_icon).setImageDrawable(checkIcon)

        // Exactly one container is visible: the selected one when the device is chosen for the
        // experience, otherwise the unselected one; GONE frees the hidden one's space.
        if (deviceModel.selectedToExperience) {

            findViewById<LinearLayout>(R.id.unselected_container).visibility = View.GONE
            findViewById<LinearLayout>(R.id.selected_container).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.unselected_container).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.selected_container).visibility = View.GONE
        }
    }
}
