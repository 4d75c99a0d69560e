/*
 * Shows one on/off device as a tappable tile. refreshPadding inflates the layout, attaches the
 * presenter and draws the name, icon, issue bullet and edit icon from deviceModel, so deviceModel
 * and presenter must be set before it runs. A tap goes through handleClick, which recolors the
 * icon at once, shows the progress views and asks the presenter for the opposite state. The answer
 * comes back through showDevice, which stores the new model, or through refreshState, which keeps
 * the current one. Both of them hide the progress and redraw the icon from the stored state.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.vellania.presenter.DeviceStatePresenter
import app.dialog.DeviceIconResolver
import app.dialog.DeviceMapper
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceModel
import device.BinaryStateInteractor
import org.jetbrains.anko.textColor

/**
 * Module of a binary device
 */
open class DeviceModuleView constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : DeviceDetailViewBase(context, attrs, defStyleAttr), DeviceModuleView2.ModuleHeader, DeviceView {

    /**
     * Accessing it before it is assigned throws UninitializedPropertyAccessException; showDevice
     * replaces it with the updated model.
     */
    protected lateinit var deviceModel: DeviceModel
    internal lateinit var presenter: DeviceStatePresenter<DeviceView, BinaryStateInteractor>
    /**
     * Read only in refreshPadding; after that, setEditHidden2 is what changes the edit icon.
     */
    var editHidden: Boolean = false

    /**
     * Only the first issue in the list sets the bullet; with no issues the edit icon keeps its
     * inflated image and no spin starts.
     */
    private fun showIssueBullet() {
        val issues = deviceModel.deviceIssues
        if (issues.isNotEmpty()) {
            val drawable = DeviceIconResolver.createTintedDrawable(
                    context,
                    issues[0].bulletIcon,
                    issues[0].bulletColor)
            findViewById<ImageView>(ViewIds.io_device_edit_icon).setImageDrawable(drawable)
            if (issues[0].bulletRotating) {
                findViewById<ImageView>(ViewIds.io_device_edit_icon).startAnimation(AnimationUtils.loadAnimation(context, R.anim.spin_animation))
            }
        }
    }


    /**
     * Showing turns both progress views on, but hiding touches only the one that matches the cell
     * position. The center one is made INVISIBLE so it keeps its space, while the side one is made
     * GONE.
     */
    private fun setActionsVisible(isActionVisible: Boolean) {
        if (isActionVisible) {
            findViewById<View>(ViewIds.io_device_progress).visibility = View.VISIBLE
            findViewById<View>(ViewIds.io_device_center_progress).visibility = View.VISIBLE
        } else {
            if (deviceModel.cellPosition == "CENTER_POSITION") {
                findViewById<View>(ViewIds.io_device_center_progress).visibility = View.INVISIBLE
            } else {
                findViewById<View>(ViewIds.io_device_progress).visibility = View.GONE
            }
        }
    }

    /**
     * Sends the request and notifies the listener only when the throttle passes. For example, with
     * callTime 1000 a call at 1200 gives 950, which is not above 1000, so it is dropped; a call at
     * 1300 gives 1050, passes and stores 1300.
     */
    private fun requestDeviceToggle(turnOn: Boolean) {
        // Ignore taps that come within 250 ms of the previous call
        if (System.currentTimeMillis() - 250 > deviceModel.callTime) {
            deviceModel.callTime = System.currentTimeMillis()
            presenter.setDeviceState(deviceModel, turnOn)
            if (moduleListener != null) {
                moduleListener?.onShown()
            }
        }
    }

    /**
     * Taps on a device that cannot be interacted with show its status issues instead. Otherwise
     * the icon color flips before the presenter answers, and refreshState or showDevice later
     * redraws it from the stored state.
     */
    open fun handleClick() {
        if (canInteract(deviceModel, true)) {
            // A master device with no associations and no experiences is not toggled
            if (deviceModel.deviceInfoModel.master.isMaster && deviceModel.deviceInfoModel.master.associations?.size == 0 && deviceModel.deviceInfoModel.master.experiences?.size == 0) {
                // Reached only when both lists are non-null and empty; a null list makes the size
                // comparison false, so that master is toggled like any other device.
                moduleListener?.onRefreshRequested()
                return
            }
            // Passing the negated state draws the target color; deviceModel.deviceState itself is
            // not changed here.
            initBinaryDeviceStateIcon(!deviceModel.deviceState)
            setActionsVisible(true)
            requestDeviceToggle(!deviceModel.deviceState)
        } else {
            showStatusIssues(deviceModel)
        }
    }


    /**
     * True maps to VISIBLE and false to INVISIBLE, so the icon keeps its layout space when hidden.
     */
    override fun setEditHidden2(visible: Boolean) {
        findViewById<ImageView>(ViewIds.io_device_edit_icon).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Passes false to onInteractionDone, unlike showDevice, and redraws the icon from
     * deviceModel.deviceState, replacing the color handleClick set for the requested state.
     */
    override fun refreshState() {
        if (moduleListener != null) {
            moduleListener?.onInteractionDone(false)
        }
        setActionsVisible(false)
        initBinaryDeviceStateIcon(deviceModel.deviceState)

    }

    /**
     * Null falls back to the stored state; true gives simon_blue and false gives simon_black.
     */
    override fun initBinaryDeviceStateIcon(turnOn: Boolean?) {
        val color = if (turnOn ?: deviceModel.deviceState) R.color.simon_blue else R.color.simon_black
        findViewById<ImageView>(ViewIds.io_device_icon).setColorFilter(ContextCompat.getColor(context, color))
    }

    /**
     * Uses the parameter, not the field, for both the icon resource and the status color.
     */
    override fun setModuleIcon(deviceModel: DeviceModel) {
        // Load a color filter matched with the status
        val drawable = ResourcesCompat.getDrawable(context.resources, DeviceIconResolver.getDeviceIconResourceId(deviceModel), null)
        val colorStatus = DeviceMapper.getStatusColor(canInteract(deviceModel), null)

        findViewById<ImageView>(ViewIds.io_device_icon).setImageDrawable(
                DeviceIconResolver.applyColorFilter(
                        context,
                        drawable,
                        colorStatus))
    }

    /**
     * The text color comes from the field deviceModel, not from anything tied to the name passed
     * in.
     */
    override fun setModuleName(name: String) {
        findViewById<TextView>(ViewIds.io_detail_device_name).text = name
        findViewById<TextView>(R.id.io_detail_device_name).textColor = (ContextCompat.getColor(context, DeviceMapper.getStatusColor(canInteract(deviceModel), null)))
    }


    /**
     * The model is stored before the icon is redrawn, so the icon shows the updated state.
     */
    override fun showDevice(deviceUpdated: DeviceModel) {
        if (moduleListener != null) {
            moduleListener?.onInteractionDone(true)
        }

        this.setActionsVisible(false)
        this.deviceModel = deviceUpdated
        this.initBinaryDeviceStateIcon(deviceModel.deviceState)
    }

    /**
     * Inflates component_switch into this view on every call. It then wires the container click to
     * handleClick and the edit icon to onDeviceChanged with the current model.
     */
    override fun refreshPadding() {
        super.refreshPadding()
        presenter.attachView(this)
        LayoutInflater.from(context).inflate(R.layout.component_switch, this, true)

        findViewById<LinearLayout>(ViewIds.device_container).setOnClickListener(LambdaClickListener {
            handleClick()
        })

        if (canInteract(deviceModel)) {
            // Null makes the icon color follow the stored state; this step is skipped when
            // interaction is not allowed.
            initBinaryDeviceStateIcon(null)
        }

        setModuleName(deviceModel.name ?: "")
        setModuleIcon(deviceModel)

        findViewById<ImageView>(ViewIds.io_device_edit_icon).visibility = if (editHidden) View.INVISIBLE else View.VISIBLE
        findViewById<ImageView>(ViewIds.io_device_edit_icon).setOnClickListener(LambdaClickListener {
            if (moduleListener != null) {
                moduleListener!!.onDeviceChanged(deviceModel)
            }
        })

        showIssueBullet()

        // Only the center position swaps layouts; other positions keep the layouts as inflated.
        if (deviceModel.cellPosition == "CENTER_POSITION") {
            findViewById<LinearLayout>(ViewIds.io_device_side_layout).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.io_device_center_layout).visibility = View.VISIBLE
        }
    }

}
