/*
 * A dimmer device card that shows a device's name, icon, status bullet and a seven-bar level
 * gauge, and turns horizontal drags and taps on a touch area into level and on/off commands. The
 * five-argument constructor stores the model and listener and then calls refreshPadding, which
 * inflates the layout, paints the current state and installs the touch handling. During a drag the
 * level is written into the model's multilevel default, repainted at once and, in local connection
 * modes, sent at most about every 100 ms through the presenter. On release the final state and
 * level go through updateToggle, and the module listener is told when the gesture starts, ends and
 * settles.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view

import com.selranex.walia.R.id as ViewIds
import org.jetbrains.anko.textColor
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.selranex.walia.R
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.model.DeviceModel
import device.DimmerDeviceUpdater
import app.dialog.DeviceIconResolver
import app.dialog.DeviceMapper
import app.vellania.presenter.DeviceSettingPresenter

/**
 * Custom view for a multilevel device, driven both by its own touch handling and by presenter
 * callbacks such as setPowerState and setSwitchState.
 */
class MultilevelDeviceView : SwitchDeviceActivityBaseView, SwitchDeviceView,
    DeviceModuleView2.ModuleHeader {
    /**
     * Supplies the connection mode and receives attachView, updateToggle (state plus level) and
     * updateSetting (level only) calls.
     */
    internal lateinit var presenter: DeviceSettingPresenter<SwitchDeviceView?, DimmerDeviceUpdater?>
    private lateinit var deviceModel: DeviceModel
    /**
     * When true, refreshPadding makes the edit icon invisible.
     */
    var editHidden = false
    /**
     * Recomputed on every touch event as 100 / view width, so a drag across the whole touch view
     * spans the full 0 to 100 range.
     */
    var levelPerPixel = 1f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * All fields are assigned before refreshPadding runs because it reads deviceModel and
     * editHidden.
     */
    constructor(
        context: Context,
        deviceModel: DeviceModel,
        position: String?,
        moduleListener: DeviceModuleView2.DeviceModuleListener,
        editHidden: Boolean
    ) : this(context) {
        this.positionCell = position
        this.moduleListener = moduleListener
        this.deviceModel = deviceModel
        this.editHidden = editHidden
        refreshPadding()
    }

    private fun setupDimmerTouch() {
        // Without a multilevel default no listener of either kind is attached, so the touch area
        // does nothing.
        val default = deviceModel.multilevel?.default ?: return
        if (canInteract(deviceModel)) {
            // These locals are captured by the listener and live across the events of one gesture;
            // the release branch resets them.
            var startX: Int? = null
            var startY = 0
            var startingLevel: Int? = null
            var totalOffset = 0
            findViewById<View>(ViewIds.dimmerTouchView).setOnTouchListener { view, motionEvent ->
                applyDeviceState()
                // For example, a 400 px wide view gives 0.25 level per pixel.
                levelPerPixel = 100f / view.width
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    if (moduleListener != null) {
                        moduleListener!!.onHidden()
                    }
                    // Keeps a scrolling parent from taking over the horizontal drag.
                    parent.requestDisallowInterceptTouchEvent(true)
                    startX = motionEvent.x.toInt()
                    startingLevel = deviceModel.multilevel?.default?.level ?: 0
                    startY = motionEvent.y.toInt()
                }
                if (motionEvent.action == MotionEvent.ACTION_MOVE) {
                    val currentX = motionEvent.x.toInt()
                    // startX and startingLevel are null after a release, so a move that arrives
                    // without a fresh down starts measuring from that point.
                    if (startX == null) {
                        startX = motionEvent.x.toInt()
                    }
                    val deltaX = currentX - startX!!
                    // Truncated toward zero: at 0.25 level per pixel an 80 px drag gives +20,
                    // while a 3 px drag gives 0 and still counts as a tap on release.
                    totalOffset = (deltaX * levelPerPixel).toInt()
                    if (startingLevel == null) {
                        startingLevel = deviceModel.multilevel?.default?.level ?: 0
                    }
                    if (totalOffset != 0) {
                        val newLevel = startingLevel!! + totalOffset
                        // Out-of-range levels are ignored rather than clamped. Starting at 90, a
                        // +15 offset gives 105 and is dropped, so the last accepted level stays in
                        // place.
                        if (newLevel > 0 && newLevel <= 100) {
                            default.level = newLevel
                            // Live level updates are sent only while the device is on and the
                            // connection is neither WAN nor VIRTUAL; otherwise only the bars move
                            // until release.
                            if (default.state &&
                                presenter.getConnectionMode() !== AppConnectionMode.WAN
                                && presenter.getConnectionMode() !== AppConnectionMode.VIRTUAL
                            ) {
                                sendLevelThrottled(newLevel)
                            }
                            updateLevelBars()
                        }
                    }
                    // A mostly vertical drag gives the gesture back to the scrolling parent
                    if (Math.abs(motionEvent.y.toInt() - startY) > 80) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                    if (canInteract(deviceModel)) {
                        // A tap is an up with no level change. A cancel with zero offset only
                        // resets the gesture.
                        if (totalOffset == 0 && motionEvent.action == MotionEvent.ACTION_UP) {
                            if (deviceModel.isExperienceTrigger == true) {
                                updateStateIcon(false)
                            } else {
                                // Because a null size is not equal to 0, the local state is
                                // flipped unless the device is a master whose associations and
                                // experiences lists are both present and empty; in that case only
                                // a refresh is requested.
                                if (!deviceModel.deviceInfoModel.master.isMaster ||
                                    deviceModel.deviceInfoModel.master.isMaster &&
                                    deviceModel.deviceInfoModel.master.associations?.size != 0 ||
                                    deviceModel.deviceInfoModel.master.isMaster &&
                                    deviceModel.deviceInfoModel.master.experiences?.size != 0
                                ) {
                                    updateStateIcon(false)
                                } else if (moduleListener != null) {
                                    moduleListener!!.onRefreshRequested()
                                }
                            }
                            // Sends the state after any flip; an off command carries no level.
                            if (!default.state) {
                                sendStateAndLevel(false, null)
                            } else {
                                sendStateAndLevel(true, default.level)
                            }
                        } else if (totalOffset != 0) {
                            // After a drag the final level is sent once, and only while the device
                            // is on; this happens in every connection mode.
                            if (default.state) {
                                sendStateAndLevel(true, default.level)
                            }
                        }
                        startX = null
                        startingLevel = null
                        totalOffset = 0
                        if (moduleListener != null) {
                            // Reports the end of the gesture to the listener with a delay of 0.
                            moduleListener!!.onDelayElapsed(0)
                        }
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Consuming every event keeps the rest of the gesture coming to this listener.
                true
            }
        } else {
            // Devices that cannot be controlled get a click listener that shows their status
            // issues instead of drag handling.
            findViewById<View>(ViewIds.dimmerTouchView).setOnClickListener(View.OnClickListener { v: View? ->
                applyDeviceState()
                showStatusIssues(deviceModel)
            })
        }
    }

    /**
     * Runs canInteract with its flag set to true and discards the result, at the start of every
     * touch or click.
     */
    private fun applyDeviceState() {
        canInteract(deviceModel, true)
    }

    private fun updateLevelBars() {
        val defaultState = deviceModel.multilevel?.default
        if (defaultState == null) {
            return
        }
        val bars = listOf<View?>(
            findViewById<View?>(ViewIds.dimmerLevel1),
            findViewById<View?>(ViewIds.dimmerLevel2),
            findViewById<View?>(ViewIds.dimmerLevel3),
            findViewById<View?>(ViewIds.dimmerLevel4),
            findViewById<View?>(ViewIds.dimmerLevel5),
            findViewById<View?>(ViewIds.dimmerLevel6),
            findViewById<View?>(ViewIds.dimmerLevel7)
        )
        try {
            // DeviceMapper turns the 0 to 100 level into a bar count; a null level counts as 0.
            var step = DeviceMapper.computeStep(defaultState.level ?: 0, 100)
            // Only seven bars are available
            if (step == 8) step = 7
            // Every bar is first reset to light grey, so bars above the new count lose the fill
            // from an earlier, higher level.
            for (i in 0..<bars.size) {
                val view = bars[i]
                view!!.setBackgroundColor(
                    ResourcesCompat.getColor(
                        context.getResources(), R.color.simon_light_grey,
                        null
                    )
                )
            }
            // The lowest step bars are filled: light blue when the device is on, medium grey when
            // it is off, so the level stays visible while off.
            if (step > 0) for (i in 0..<step) {
                val view = bars[i]
                if (defaultState.state) {
                    view!!.setBackgroundColor(
                        ResourcesCompat.getColor(
                            context.getResources(), R.color.simon_light_blue,
                            null
                        )
                    )
                } else {
                    view!!.setBackgroundColor(
                        ResourcesCompat.getColor(
                            context.getResources(),
                            R.color.simon_medium_grey, null
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Used for the empty state: six bars turn white and only the fourth stays light grey.
     */
    private fun resetLevelBarColors() {
        for (v in listOf(
            findViewById<View?>(ViewIds.dimmerLevel1),
            findViewById<View?>(ViewIds.dimmerLevel2),
            findViewById<View?>(ViewIds.dimmerLevel3),
            findViewById<View?>(ViewIds.dimmerLevel5),
            findViewById<View?>(ViewIds.dimmerLevel6),
            findViewById<View?>(ViewIds.dimmerLevel7)
        )) {
            v!!.setBackgroundColor(
                ResourcesCompat.getColor(
                    context.getResources(),
                    R.color.simon_white, null
                )
            )
        }
        findViewById<View>(ViewIds.dimmerLevel4)
            .setBackgroundColor(
                ResourcesCompat.getColor(
                    context.getResources(),
                    R.color.simon_light_grey, null
                )
            )
    }

    /**
     * Passing false flips the stored on/off state first; passing true only redraws. The icon is
     * tinted blue when on and black when off, and the bars are repainted.
     */
    private fun updateStateIcon(onOff: Boolean) {
        val defaultState = deviceModel.multilevel?.default
        if (defaultState == null) {
            return
        }
        if (!onOff) {
            defaultState.state = !defaultState.state
        }
        if (!defaultState.state) {
            findViewById<ImageView>(ViewIds.deviceIcon).setColorFilter(
                ContextCompat.getColor(
                    getContext(),
                    R.color.simon_black
                )
            )
        } else {
            findViewById<ImageView>(ViewIds.deviceIcon).setColorFilter(
                ContextCompat.getColor(
                    getContext(),
                    R.color.simon_blue
                )
            )
        }
        updateLevelBars()
    }

    /**
     * Fixes up the level before the toggle call: turning on with a stored level of 0 sends 1, a
     * level of 0 for a device that is on becomes 1, and turning off sends a null level.
     */
    private fun sendStateAndLevel(state: Boolean?, level: Int?) {
        var tmp = level
        if (moduleListener != null) {
            moduleListener!!.onShown()
        }
        if (deviceModel.multilevel?.default?.level == 0 && state == true) {
            tmp = 1
        } else if (tmp == 0 && deviceModel.multilevel?.default?.state == true) {
            tmp = 1
        } else if (state == false) {
            tmp = null
        }
        presenter.updateToggle(deviceModel.id, state, tmp)
    }

    /**
     * Sends only if more than 100 ms have passed since the callTime stored on the model. Skipped
     * values are dropped, not queued, and the release handler sends the final level.
     */
    private fun sendLevelThrottled(level: Int?) {
        val time = System.currentTimeMillis() - 100
        var processedLevel = level
        if (time > deviceModel.callTime) {
            if (moduleListener != null) {
                moduleListener!!.onShown()
            }
            deviceModel.callTime = System.currentTimeMillis()
            // A stored level of 0 always becomes 1; a passed level of 0 becomes 1 only while the
            // device is on.
            if (deviceModel.multilevel?.default?.level == 0) {
                processedLevel = 1
            } else if (processedLevel == 0) {
                if (deviceModel.multilevel?.default?.state == true) {
                    processedLevel = 1
                }
            }
            presenter.updateSetting(deviceModel.id, processedLevel)
        }
    }

    override fun setEditHidden2(visible: Boolean) {
        findViewById<View>(ViewIds.deviceEditIcon).setVisibility(if (visible) VISIBLE else INVISIBLE)
    }

    override fun showEmptyState() {
        super.showEmptyState()
        resetLevelBarColors()
    }

    /**
     * Redraws the icon and bars from the model's current state without flipping it, then reports
     * the finished interaction with false.
     */
    override fun setPowerState(state: Boolean) {
        updateStateIcon(true)
        if (moduleListener != null) {
            moduleListener!!.onInteractionDone(false)
        }
    }

    override fun setSwitchState(state: Boolean) {
        // Same as setPowerState except for the flag passed to onInteractionDone.
        updateStateIcon(true)
        if (moduleListener != null) {
            moduleListener!!.onInteractionDone(true)
        }
    }

    override fun setModuleIcon(deviceModel: DeviceModel) {
        val icon = ResourcesCompat.getDrawable(
            context.getResources(),
            DeviceIconResolver.getDeviceIconResourceId(deviceModel), null
        )
        findViewById<ImageView>(ViewIds.deviceIcon).setImageDrawable(
            DeviceIconResolver.applyColorFilter(
                context,
                icon,
                DeviceMapper.getStatusColor(canInteract(deviceModel), null)
            )
        )
    }

    override fun setModuleName(name: String) {
        (findViewById<View?>(ViewIds.detailDeviceName) as TextView).setText(name)
        findViewById<TextView>(
                ViewIds.detailDeviceName
            ).textColor = ContextCompat.getColor(
                getContext(), DeviceMapper.getStatusColor(canInteract(deviceModel), null)
            )
    }

    /**
     * Order matters here: the layout must be inflated into this view before any findViewById call,
     * and the touch setup comes last so it finds the dimmer touch view.
     */
    override fun refreshPadding() {
        super.refreshPadding()
        presenter.attachView(this)
        val inflater = LayoutInflater.from(getContext())
        inflater.inflate(R.layout.component_multilevel_default, this, true)
        setModuleName(deviceModel.name ?: "")
        setModuleIcon(deviceModel)
        // Only controllable devices get the on/off tint and level bars here; others keep the
        // status-coloured icon.
        if (canInteract(deviceModel)) {
            updateStateIcon(true)
        }
        // Only the first device issue decides the bullet icon, its colour and whether it spins.
        if (!deviceModel.deviceIssues.isEmpty()) {
            findViewById<ImageView>(ViewIds.deviceEditIcon).setImageDrawable(
                DeviceIconResolver.createTintedDrawable(
                    getContext(), deviceModel.deviceIssues[0].bulletIcon,
                    deviceModel.deviceIssues[0].bulletColor
                )
            )
            if (deviceModel.deviceIssues[0].bulletRotating) {
                findViewById<ImageView>(ViewIds.deviceEditIcon)
                    .startAnimation(
                        AnimationUtils.loadAnimation(
                            getContext(), R.anim.spin_animation
                        )
                    )
            }
        }
        findViewById<ImageView>(ViewIds.deviceEditIcon).setVisibility(if (editHidden) INVISIBLE else VISIBLE)
        // The edit icon forwards the model to the listener when tapped.
        findViewById<ImageView>(ViewIds.deviceEditIcon).setOnClickListener(
            OnClickListener { v: View? ->
                if (moduleListener != null) {
                    moduleListener!!.onDeviceChanged(deviceModel)
                }
            })
        setupDimmerTouch()
    }
}
