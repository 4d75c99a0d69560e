/*
 * Builds one swipeable row for a device in the installation list. init inflates the layout,
 * decides once whether the device is interactive and draws the name and issue bullet. It also
 * routes container taps, long presses and the exclude and replace actions to the optional
 * InstallationListener, passing deviceModel. refreshIconAndSwipe tints the icon from the
 * interactive flag and turns swiping on or off, and startHighlightAnimation briefly flashes the
 * row background. With a null listener, every action does nothing beyond the selection state.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view

import com.selranex.walia.R.id as ViewIds
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.dialog.DeviceIconResolver
import com.daimajia.swipe.SwipeLayout
import com.selranex.walia.R
import com.selranex.walia.data.enums.DeviceTechnology
import com.selranex.walia.data.model.DeviceInfoModel
import com.selranex.walia.data.model.DeviceModel

class InstallationDeviceRow(context: Context, private var deviceModel: DeviceModel, listener: InstallationDeviceRow.InstallationListener?, val swipe: Boolean = true) : LinearLayout(context) {
    /**
     * Computed only in init, so later calls to refreshIconAndSwipe reuse this first result.
     */
    private var interactive: Boolean = true

    init {

        LayoutInflater.from(context).inflate(R.layout.row_installation_device, this, true)

        // A device is non-interactive if its status is lost, initializing, failed, updating or
        // deleted. The same holds if it has a mandatory update issue or reports any error.
        interactive = !(deviceModel.deviceInfoModel.status == "lost")
                && !(deviceModel.deviceInfoModel.status == "initializing")
                && !(deviceModel.deviceInfoModel.status == "failed")
                && !(deviceModel.deviceInfoModel.status == "updating")
                && !(deviceModel.deviceInfoModel.status == "deleted")
                && !deviceModel.deviceIssues.contains(DeviceModel.DeviceIssues.UPDATE_MANDATORY)
                && !(deviceModel.deviceInfoModel.errors.size != 0)

        findViewById<TextView>(ViewIds.installation_device_name).setText(deviceModel.name)

        // The row is marked selected before the listener is told, so the selected state shows even
        // without a listener.
        findViewById<RelativeLayout>(ViewIds.installation_device_container).setOnClickListener(LambdaClickListenerAlt { view ->
            view?.isSelected = true
            listener?.onContainerClicked(deviceModel)
        })

        // Only the first issue of the highest severity draws the bullet; with none, the bullet
        // keeps its inflated image.
        if (deviceModel.deviceIssuesWithHighestSeverity.isNotEmpty()) {
            val drawable = DeviceIconResolver.createTintedDrawable(
                    context,
                    deviceModel.deviceIssuesWithHighestSeverity[0].bulletIcon,
                    deviceModel.deviceIssuesWithHighestSeverity[0].bulletColor)
            findViewById<AppCompatImageView>(ViewIds.installation_device_bullet).setImageDrawable(drawable)
            if (deviceModel.deviceIssuesWithHighestSeverity[0].bulletRotating) {
                findViewById<AppCompatImageView>(ViewIds.installation_device_bullet).startAnimation(AnimationUtils.loadAnimation(context, R.anim.spin_animation))
            }
        }

        findViewById<LinearLayout>(ViewIds.installation_device_exclude).setOnClickListener(LambdaClickListenerAlt { listener?.onExcludeClicked(deviceModel) })

        findViewById<LinearLayout>(ViewIds.installation_device_replace).setOnClickListener(LambdaClickListenerAlt { view -> listener?.onReplaceClicked(deviceModel) })

        // Returning true consumes the long press, so Android does not also deliver a click for it.
        findViewById<RelativeLayout>(ViewIds.installation_device_container).setOnLongClickListener(LambdaLongClickListener {
            listener?.onLongPress()
            true
        })

        // Replace is offered only for Z-Wave or Wi-Fi devices whose status is LOST; every other
        // combination hides it.
        findViewById<LinearLayout>(ViewIds.installation_device_replace).visibility = when (deviceModel.deviceInfoModel.deviceTech) {
            DeviceTechnology.ZWAVE, DeviceTechnology.WIFI -> when (deviceModel.deviceInfoModel.deviceStatus) {
                DeviceInfoModel.DeviceStatus.LOST -> View.VISIBLE
                else -> View.GONE
            }
            else -> View.GONE
        }


        refreshIconAndSwipe()
    }

    /**
     * Animates the container background from white to light blue over 1000 ms. REVERSE with one
     * repeat then plays it back once, about 2000 ms in total, ending on white.
     */
    fun startHighlightAnimation() {
        val initColor = ContextCompat.getColor(context, R.color.simon_white)
        val endColor = ContextCompat.getColor(context, R.color.simon_light_blue)
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), initColor, endColor)
        colorAnimation.duration = 1000
        colorAnimation.repeatMode = ValueAnimator.REVERSE
        colorAnimation.repeatCount = 1
        colorAnimation.addUpdateListener { animator ->
            findViewById<RelativeLayout>(ViewIds.installation_device_container).setBackgroundColor(animator.animatedValue as Int)
        }
        colorAnimation.start()
    }

    fun refreshIconAndSwipe() {
        // Non-interactive devices get a grey icon and the rest a black one.
        val colorStatus = if (!interactive) R.color.simon_medium_grey else R.color.simon_black

        val drawable = DeviceIconResolver.createTintedDrawable(context, DeviceIconResolver.getDeviceIconResourceId(deviceModel), colorStatus)

        findViewById<AppCompatImageView>(ViewIds.installation_device_icon).setImageDrawable(drawable)

        // With swipe true, a permanent device cannot be swiped, while permanent false or null
        // allows it. With swipe false, swiping is off no matter what the device reports.
        findViewById<SwipeLayout>(ViewIds.installation_device_swipe).isSwipeEnabled = when (swipe) {
            true -> deviceModel.deviceInfoModel.permanent?.let {
                !it
            } ?: true
            else -> false
        }
    }

    /**
     * Each callback receives the row's device model, except onLongPress, which carries none.
     */
    interface InstallationListener {
        fun onExcludeClicked(deviceModel: DeviceModel)
        fun onReplaceClicked(deviceModel: DeviceModel)
        fun onContainerClicked(deviceModel: DeviceModel)
        fun onLongPress()
    }
}
