/*
 * Renders one blind device module, or a master blind that drives a group of associated devices.
 * The module has up/down controls, a level progress bar and an optional slats-angle mode.
 * refreshPadding builds the whole view: it attaches the presenter, inflates the layout, normalises
 * the stored blind status, derives travel times from the up/down durations and current level, then
 * wires the click handlers. Taps go through moveBlinds or changeSlatsAngle, which change the
 * shared multilevel model, send a command through the presenter and call applyStatus. applyStatus
 * starts a local CountDownTimer that steps the progress bar one percent at a time alongside
 * segment animations. Presenter callbacks such as stopBlinds and showBlindsPosition cancel these
 * timers and animations.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceInfoModel
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.MultilevelDeviceModel.BlindsMode
import device.BlindsInteractor
import kotlin.math.max
import kotlinx.android.synthetic.main.component_blind.view.*
import app.vellania.presenter.BlindsPresenter
import app.dialog.DeviceIconResolver
import app.dialog.DeviceMapper

class BlindView : BlindsActivityBaseView, BlindsDeviceView, DeviceModuleView2.ModuleHeader {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)

    /**
     * The fields are assigned before refreshPadding because that method reads deviceModel,
     * hideEditIcon and moduleListener throughout.
     */
    constructor(context: Context,
                deviceModel: DeviceModel,
                positionCell: String?,
                moduleListener: DeviceModuleView2.DeviceModuleListener,
                hideEditIcon: Boolean?) : this(context) {
        this.positionCell = positionCell
        this.moduleListener = moduleListener
        this.deviceModel = deviceModel
        this.hideEditIcon = hideEditIcon
        refreshPadding()
    }

    /**
     * refreshPadding calls attachView on it, so as a lateinit it must be assigned before
     * refreshPadding runs or Kotlin throws UninitializedPropertyAccessException.
     */
    internal lateinit var presenter: BlindsPresenter<BlindsDeviceView, BlindsInteractor>
    private lateinit var deviceModel: DeviceModel
    /**
     * Both animations are taken from the segment views' backgrounds in bindSegmentAnimations;
     * applyStatus and stopSegmentAnimations need that to have happened first.
     */
    private lateinit var segmentUpAnimation: AnimationDrawable
    private lateinit var segmentDownAnimation: AnimationDrawable
    /**
     * Replaced by startDownTimer and startUpTimer on each rebuild; the public setters and getters
     * let a caller swap or inspect them.
     */
    private var downTimer: CountDownTimer? = null
    private var upTimer: CountDownTimer? = null
    private var hideEditIcon: Boolean? = null
    /**
     * Remaining travel time and time per one percent of travel, in ms; a 180 s travel gives a step
     * of 180000 / 100 = 1800 ms.
     */
    private var downRemainingMs = 0
    private var upRemainingMs = 0
    private var downStepMs = 0
    private var upStepMs = 0
    /**
     * Debounces slat taps: every angle change restarts this 1 s timer, so the angle is sent only
     * once taps pause.
     */
    private val angleTimer = AngleAdjustTimer()
    /**
     * Stays 0 until readUpTime or the group computation fills it; a zero total gives a zero step
     * and zero remaining time.
     */
    private var upTotalMs = 0;
    private var downTotalMs = 0;
    // Group mode (filled only on master blind)
    private var isMaster = false
    /**
     * Resolved from the master's associations in loadAssociations; stays empty for a single blind.
     */
    private var devices: ArrayList<DeviceModel> = arrayListOf()
    inner class AngleAdjustTimer : CountDownTimer(1000, 500) {
        override fun onFinish() {
            // Sends only the angle read back from the model; the action and the next argument are
            // null, so no movement is requested.
            presenter.updateBlindsDevice(deviceModel.id, deviceModel.deviceInfoModel.deviceSubtype, null, null, deviceModel.multilevel?.getAngle(), isMaster)
        }

        // Ticks are ignored; only the end of the 1 s quiet window matters.
        override fun onTick(l: Long) {
        }
    }

    fun setDownTimer(downTimer: CountDownTimer?) {
        this.downTimer = downTimer
    }

    fun setUpTimer(upTimer: CountDownTimer?) {
        this.upTimer = upTimer
    }

    fun getUpTimer(): CountDownTimer? {
        return upTimer
    }

    fun getDownTimer(): CountDownTimer? {
        return downTimer
    }

    /**
     * Drives timers and animations from the model's status. Any status other than the four named
     * ones, including "opening" and null, takes the else branch and runs the upward timer.
     */
    private fun applyStatus() {
        when (deviceModel.multilevel?.getBlindsStatus()) {
            "closed", "opened" -> {
                // DO NOTHING
            }
            "stopped" -> {
                upTimer?.cancel()
                downTimer?.cancel()
                stopSegmentAnimations()
            }
            "closing" -> {
                // The remaining time is computed before the timer is built, because startDownTimer
                // copies downRemainingMs and downStepMs into the new timer.
                if (!isMaster) {
                    computeDownRemaining()
                } else {
                    computeGroupDownRemaining()
                }
                startDownTimer()
                // For an awning the motion is mirrored, so closing plays the up animation.
                if (deviceModel.multilevel?.getIsAwning() == true) {
                    segmentUpAnimation.start()
                } else {
                    segmentDownAnimation.start()
                }
                downTimer?.start()
            }
            else -> {
                if (!isMaster) {
                    computeUpRemaining()
                } else {
                    computeGroupUpRemaining()
                }
                startUpTimer()
                if (deviceModel.multilevel?.getIsAwning() == true) {
                    segmentDownAnimation.start()
                } else {
                    segmentUpAnimation.start()
                }
                upTimer?.start()
            }
        }
        updateIconColors()
    }

    /**
     * Only multiples of 15 from 0 to 120 have their own drawable; any other value, for example 50
     * or -15, shows the 120 drawable.
     */
    private fun getSlatsDrawable(angle: Int): Drawable? {
        val drawableRes = when (angle) {
            0 -> R.drawable.ic_slats_angle_0
            15 -> R.drawable.ic_slats_angle_15
            30 -> R.drawable.ic_slats_angle_30
            45 -> R.drawable.ic_slats_angle_45
            60 -> R.drawable.ic_slats_angle_60
            75 -> R.drawable.ic_slats_angle_75
            90 -> R.drawable.ic_slats_angle_90
            105 -> R.drawable.ic_slats_angle_105
            120 -> R.drawable.ic_slats_angle_120
            else -> R.drawable.ic_slats_angle_120
        }
        return ResourcesCompat.getDrawable(context.resources, drawableRes, null)
    }

    /**
     * Swaps the mode indicator for the slats indicator and writes the angle back to the model,
     * where changeSlatsAngle and the angle timer read it.
     */
    private fun setSlatsAngleView(slatsAngle: Int) {
        // Hide progress bar
        if (!isMaster) {
            progressBlindView.visibility = View.INVISIBLE
        }
        blinds_mode_indicator.visibility = View.INVISIBLE
        slats_angle_indicator_container.visibility = View.VISIBLE

        val drawable = getSlatsDrawable(slatsAngle)
        iconSlats.setImageDrawable(drawable)

        // The grey filter is applied over the drawable just set, to show that the device cannot be
        // controlled.
        if (!canInteract(deviceModel)) {
            iconSlats.setImageDrawable(DeviceIconResolver.applyColorFilter(
                    context,
                    drawable,
                    R.color.simon_medium_grey
            ))
        }

        deviceModel.multilevel?.setAngle(slatsAngle)
    }

    /**
     * Builds the timer but does not start it; applyStatus does that. If multilevel is null, the
     * previous downTimer is left in place.
     */
    private fun startDownTimer() {
        val multilevel = deviceModel.multilevel ?: return
        downTimer = object : CountDownTimer(downRemainingMs.toLong(), downStepMs.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                // Each tick lowers the bar one percent. Example: level 40 with a 180 s total gives
                // 1800 ms steps over 72000 ms, about 40 ticks.
                val newLevel = progressBlindView.progress - 1
                progressBlindView.progress = newLevel
                multilevel.setLevel(progressBlindView.progress)
            }

            override fun onFinish() {
                // On finish the bar snaps to 0 and the status becomes "closed", however many ticks
                // actually fired.
                progressBlindView.progress = 0
                multilevel.setLevel(0)
                multilevel.setBlindsStatus("closed")
                if (!isMaster) {
                    updateIconColors()
                }
                stopSegmentAnimations()
                moduleListener?.onInteractionDone(true)
            }
        }
    }

    /**
     * Mirror of startDownTimer: the bar rises one percent per tick and snaps to 100 with status
     * "opened" when time runs out.
     */
    private fun startUpTimer() {
        val multilevel = deviceModel.multilevel ?: return
        upTimer = object : CountDownTimer(upRemainingMs.toLong(), upStepMs.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                val progressBlind = progressBlindView
                progressBlind.progress = progressBlind.progress + 1
                multilevel.setLevel(progressBlind.progress)
                // Recomputes upRemainingMs from the new level. This affects only the next timer
                // built, not the one already running.
                computeUpRemaining()
            }
            override fun onFinish() {
                progressBlindView.progress = 100
                multilevel.setLevel(100)
                multilevel.setBlindsStatus("opened")
                if (!isMaster) {
                    updateIconColors()
                }
                stopSegmentAnimations()
                moduleListener?.onInteractionDone(true)
            }
        }
    }

    /**
     * A tap while the blind is moving always stops it. Otherwise, up is ignored when already
     * "opened" and down when already "closed", except for awnings. For awnings the written status
     * is mirrored: up sets "closing" and down sets "opening".
     */
    private fun moveBlinds(isUp: Boolean) {
        deviceModel.multilevel?.let {
            if (it.getBlindsStatus() == "opening" || it.getBlindsStatus() == "closing") {
                it.setBlindsStatus("stopped")
                it.setBlindsAction("stop")
            } else if (isUp) {
                if (it.getBlindsStatus() != "opened" || it.getBlindsStatus() == "opened" && it.getIsAwning() == true) {
                    if (it.getIsAwning() == true) {
                        it.setBlindsStatus("closing")
                    } else {
                        it.setBlindsStatus("opening")
                    }
                    it.setBlindsAction("open")
                }
            } else {
                if (it.getBlindsStatus() != "closed" || it.getBlindsStatus() == "closed" && it.getIsAwning() == true) {
                    if (it.getIsAwning() == true) {
                        it.setBlindsStatus("opening")
                    } else {
                        it.setBlindsStatus("closing")
                    }
                    it.setBlindsAction("close")
                }
            }
            // The command is sent even when no branch changed anything, carrying whatever action
            // the model already held.
            presenter.updateBlindsDevice(deviceModel.id, deviceModel.deviceInfoModel.deviceSubtype, it.getBlindsAction(), null, null, isMaster)
            moduleListener?.onShown()
            applyStatus()
        }
    }

    /**
     * Steps the angle by 15 within 0 to 120. For example 45 down becomes 30, while 120 up stays
     * 120 and then nothing is shown or sent.
     */
    private fun changeSlatsAngle(isAngleUp: Boolean) {
        val oldAngle = deviceModel.multilevel?.getAngle() ?: 0
        val newAngle: Int
        if (isAngleUp) {
            newAngle = if (oldAngle < 120) oldAngle + 15 else oldAngle
        } else {
            newAngle = if (oldAngle > 0) oldAngle - 15 else oldAngle

        }
        if (oldAngle != newAngle) {
            setSlatsAngleView(newAngle)
            moduleListener?.onShown()
            // Cancel then start restarts the 1 s window, so only the last angle in a burst of taps
            // reaches the presenter.
            angleTimer.cancel()
            angleTimer.start()
        }

    }

    /**
     * The duration is taken as seconds and converted to ms; without a value it defaults to 180 s.
     */
    private fun readDownTime() {
        downTotalMs = 180 * 1000
        deviceModel.multilevel?.getBlindsDownTime()?.let {
            downTotalMs = it.toInt() * 1000
        }
    }

    private fun readUpTime() {
        upTotalMs = 180 * 1000
        deviceModel.multilevel?.getBlindsUpTime()?.let {
            upTotalMs = it.toInt() * 1000
        }
    }

    /**
     * Uses each device's own down time and keeps the largest remaining time, so the group timer
     * lasts until the slowest device would be down. Example: level 50 over 60 s gives 30000, level
     * 20 over 180 s gives 36000, so the result is 36000 with a step of 1800. Devices without a
     * level are skipped. The step comes from the last device that had a level.
     */
    private fun computeGroupDownRemaining() {
        for (device in devices) {
            downTotalMs = 180 * 1000
            device.multilevel?.getBlindsDownTime()?.let {
                downTotalMs = it.toInt() * 1000
            }
            // downRemainingMs is not reset first, so an earlier larger value survives the max.
            val remainingFactor = device.multilevel?.getLevel() ?: continue
            downStepMs = downTotalMs / 100
            downRemainingMs = max(downStepMs * remainingFactor, downRemainingMs)
        }
    }

    /**
     * Same as the down case, but each device's remaining distance is 100 minus its level.
     */
    private fun computeGroupUpRemaining() {
        for (device in devices) {
            upTotalMs = 180 * 1000
            device.multilevel?.getBlindsUpTime()?.let {
                upTotalMs = it.toInt() * 1000
            }
            val remainingFactor = device.multilevel?.getLevel() ?: continue
            upStepMs = upTotalMs / 100
            upRemainingMs = max(upStepMs * (100 - remainingFactor), upRemainingMs)
        }
    }

    /**
     * Remaining time grows with the level: level 40 with a 180000 ms total gives 1800 × 40 = 72000
     * ms. If there is no level the old values stay.
     */
    private fun computeDownRemaining() {
        deviceModel.multilevel?.getLevel()?.let {
            downStepMs = downTotalMs / 100
            downRemainingMs = downStepMs * it
        }
    }

    /**
     * Uses the distance still to travel upward: level 40 gives 1800 × (100 - 40) = 108000 ms.
     */
    private fun computeUpRemaining() {
        deviceModel.multilevel?.getLevel()?.let {
            upStepMs = upTotalMs / 100
            upRemainingMs = upStepMs * (100 - it)
        }
    }

    private fun loadAssociations() {
        deviceModel.deviceInfoModel.master.associations?.let {
            // devices is replaced only when associations is non-null; otherwise the previous list
            // is kept.
            devices = DeviceMapper.findDevicesByIds(presenter.getTitle(), it)
        }
    }

    private fun bindSegmentAnimations() {
        // The casts throw ClassCastException if a segment view's background is not an
        // AnimationDrawable.
        segmentUpAnimation = segmentUpView.background as AnimationDrawable
        segmentDownAnimation = segmentDownView.background as AnimationDrawable
    }

    /**
     * Both controls are first tinted blue, then re-tinted with the final colour, which is black
     * only for a closed blind that is not a master.
     */
    private fun updateIconColors() {
        val ctx = context
        io_details_blind_up_control.setImageDrawable(DeviceIconResolver.applyColorFilter(ctx, io_details_blind_up_control.drawable, R.color.simon_blue))
        io_details_blind_down_control.setImageDrawable(DeviceIconResolver.applyColorFilter(ctx, io_details_blind_down_control.drawable, R.color.simon_blue))

        var color = if (deviceModel.multilevel?.getBlindsStatus() == "closed" && !deviceModel.deviceInfoModel.master.isMaster) {
            R.color.simon_black
        } else {
            R.color.simon_blue
        }
        io_details_blind_up_control.setImageDrawable(DeviceIconResolver.applyColorFilter(ctx, io_details_blind_up_control.drawable, color))
        io_details_blind_down_control.setImageDrawable(DeviceIconResolver.applyColorFilter(ctx, io_details_blind_down_control.drawable, color))
    }

    /**
     * Shows the blinds-mode indicator instead of the slats indicator; the progress bar is made
     * visible only for a single blind.
     */
    private fun showLevelState(level: Int) {
        if (!isMaster) {
            progressBlindView.visibility = View.VISIBLE
        }
        blinds_mode_indicator.visibility = View.VISIBLE
        slats_angle_indicator_container.visibility = View.INVISIBLE
        val color = if (canInteract(deviceModel)) R.color.simon_black else R.color.simon_medium_grey
        blinds_mode_indicator.setImageDrawable(DeviceIconResolver.applyColorFilter(context, blinds_mode_indicator.drawable, color))
    }

    /**
     * Resetting to frame 0 returns the segments to their resting image after stopping.
     */
    fun stopSegmentAnimations() {
        segmentDownAnimation.stop()
        segmentDownAnimation.selectDrawable(0)
        segmentUpAnimation.stop()
        segmentUpAnimation.selectDrawable(0)
    }

    /**
     * Reports the interaction as not done and rebuilds the whole view.
     */
    override fun openBlinds() {
        moduleListener?.onInteractionDone(false)
        refreshPadding()
    }

    /**
     * Passes isMaster along with the completion, then halts any local movement simulation.
     */
    override fun showBlindsPosition() {
        moduleListener?.onInteractionDone(true, isMaster)
        stopSegmentAnimations()
        upTimer?.cancel()
        downTimer?.cancel()
    }

    override fun closeBlinds() {
        moduleListener?.onInteractionDone(true)
    }

    /**
     * Like openBlinds, but the running timers and animations are also halted before the rebuild.
     */
    override fun stopBlinds() {
        moduleListener?.onInteractionDone(false)
        stopSegmentAnimations()
        upTimer?.cancel()
        downTimer?.cancel()
        refreshPadding()
    }

    override fun setEditHidden2(flag: Boolean) {
        // true shows the edit icon; false makes it INVISIBLE, so it still keeps its space in the
        // layout.
        io_device_edit_icon.visibility = if (flag) View.VISIBLE else View.INVISIBLE
    }

    override fun setModuleIcon(deviceModel: DeviceModel) {
        if (isMaster) {
            refreshPadding()
        }
    }

    override fun setModuleName(name: String) {
        io_detail_device_name.text = name
        // The name's colour follows canInteract through the same status-colour lookup used for the
        // control icons.
        io_detail_device_name.setTextColor(ContextCompat.getColorStateList(context, DeviceMapper.getStatusColor(canInteract(deviceModel), null)))
    }

    override fun updateViewForBlindsMode(mode: BlindsMode?, isLoading: Boolean) {
        moduleListener?.onInteractionDone(true)
        // A null mode is stored as BLINDS, but the when below still checks the original value, so
        // null (no slats mode) hides the mode row.
        deviceModel.multilevel?.setMode(mode ?: BlindsMode.BLINDS)
        when (mode) {
            BlindsMode.SLATS -> {
                // While loading, slats show angle 120 and blinds level 0 whatever the model holds;
                // setSlatsAngleView then stores 120 into the model.
                val currentAngle = if (isLoading) 120 else deviceModel.multilevel?.getAngle() ?: 120
                setSlatsAngleView(currentAngle)
            }
            BlindsMode.BLINDS -> {
                val level = if (isLoading) 0 else deviceModel.multilevel?.getLevel() ?: 0
                showLevelState(level)
            }
            else -> {
                if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "No mode to apply")
                slats_angle_indicator_container.visibility = View.GONE
                blinds_mode_indicator.visibility = View.GONE
            }
        }
    }

    override fun showEmptyState() {
        super.showEmptyState()
        emptyLayout.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        super.hideProgress()
        emptyLayout.visibility = View.INVISIBLE
    }

    override fun refreshPadding() {
        super.refreshPadding()
        presenter.attachView(this)
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.component_blind, this, true)
        // The bar is seeded from the model level before any timer runs; non-interactive devices
        // get the grey progress drawable.
        progressBlindView.progress = deviceModel.multilevel?.getLevel() ?: 0
        if (!canInteract(deviceModel)) {
            progressBlindView.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_bar_gray)
        }
        isMaster = deviceModel.deviceInfoModel.master.isMaster
        // A master always starts "stopped", so applyStatus only cancels. A single blind at level 0
        // is forced to "closed", and a missing status becomes "stopped".
        if (isMaster) {
            deviceModel.multilevel?.setBlindsStatus("stopped")
        } else {
            deviceModel.multilevel?.let {
                if (it.getLevel() == 0) {
                    it.setBlindsStatus("closed")
                } else if (it.getBlindsStatus() == null) {
                    deviceModel.multilevel?.setBlindsStatus("stopped")
                }
            }
        }
        // Durations are read before remaining times because the compute methods divide upTotalMs
        // and downTotalMs.
        if (!isMaster) {
            readUpTime()
            readDownTime()
            computeUpRemaining()
            computeDownRemaining()
        } else {
            loadAssociations()
            computeGroupUpRemaining()
            computeGroupDownRemaining()
        }
        // Must run before applyStatus below, which may start these animations.
        bindSegmentAnimations()
        // Only the first device issue is shown, as the edit icon's image, and it spins when that
        // issue is marked rotating.
        if (!deviceModel.deviceIssues.isEmpty()) {
            var iconDrawable = DeviceIconResolver.createTintedDrawable(
                    context,
                    deviceModel.deviceIssues[0].bulletIcon,
                    deviceModel.deviceIssues[0].bulletColor)
            io_device_edit_icon.setImageDrawable(iconDrawable)
            if (deviceModel.deviceIssues[0].bulletRotating) {
                io_device_edit_icon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.spin_animation))
            }
        }
        if (isMaster) {
            progressBlindView.visibility = View.INVISIBLE
        } else {
            progressBlindView.visibility = View.VISIBLE
        }
        // Old timers are cancelled and fresh ones built from the remaining times just computed;
        // neither is started here.
        upTimer?.cancel()
        downTimer?.cancel()
        startUpTimer()
        startDownTimer()
        setModuleName(deviceModel.name ?: "")
        DeviceIconResolver.getBlindDrawables(context, deviceModel.icon).let {
            // Only a two-item result is used: index 0 goes to the down control and index 1 to the
            // up control; other sizes keep the layout's icons.
            if (it.size == 2) {
                it[0]?.let { drawable ->
                    io_details_blind_down_control.setImageDrawable(DeviceIconResolver.applyColorFilter(
                            context,
                            drawable,
                            DeviceMapper.getStatusColor(canInteract(deviceModel), null)))
                }
                it[1]?.let { drawable ->
                    io_details_blind_up_control.setImageDrawable(DeviceIconResolver.applyColorFilter(
                            context,
                            drawable,
                            DeviceMapper.getStatusColor(canInteract(deviceModel), null)))
                }
            }
        }
        // Order of checks: a non-interactive device shows its issues; a master with an empty
        // association list asks for a refresh; slats mode tilts; anything else moves. A null
        // association list counts as non-empty here.
        io_details_blind_up_control.setOnClickListener {
            if (canInteract(deviceModel, true)) {
                if (isMaster && deviceModel.deviceInfoModel.master.associations?.isEmpty() == true) {
                    moduleListener?.onRefreshRequested()
                } else if (deviceModel.multilevel?.getMode() == BlindsMode.SLATS) {
                    changeSlatsAngle(true)
                } else {
                    moveBlinds(true)
                }
            } else {
                showStatusIssues(deviceModel)
            }
        }

        io_details_blind_down_control.setOnClickListener {
            if (canInteract(deviceModel, true)) {
                if (isMaster && deviceModel.deviceInfoModel.master.associations?.isEmpty() == true) {
                    moduleListener?.onRefreshRequested()
                } else if (deviceModel.multilevel?.getMode() == BlindsMode.SLATS) {
                    changeSlatsAngle(false)
                } else {
                    moveBlinds(false)
                }
            } else {
                showStatusIssues(deviceModel)
            }
        }
        // A null hideEditIcon is treated as not hidden.
        io_device_edit_icon.visibility = if (hideEditIcon != true) View.VISIBLE else View.INVISIBLE
        io_device_edit_icon.setOnClickListener {
            moduleListener?.onDeviceChanged(deviceModel)
        }
        // Timers and animations are started only for devices that can be controlled.
        if (canInteract(deviceModel)) {
            applyStatus()
        }
        val multilevel = deviceModel.multilevel
        if (multilevel != null) {
            updateViewForBlindsMode(multilevel.getMode(), false)
        }
        // Mode switching exists only for the slats subtype. Tapping either indicator asks the
        // presenter for the other mode, without changing the local model here.
        if (deviceModel.deviceInfoModel.deviceSubtype == DeviceInfoModel.DeviceSubtype.SLATS) {
            slats_angle_indicator_container.setOnClickListener {
                if (canInteract(deviceModel, true)) {
                    if (isMaster && deviceModel.deviceInfoModel.master.associations?.isEmpty() == true) {
                        moduleListener?.onRefreshRequested()
                    } else {
                        val newMode = BlindsMode.BLINDS
                        presenter.updateBlindsMode(deviceModel.id, newMode)
                        moduleListener?.onShown()
                    }
                } else {
                    showStatusIssues(deviceModel)
                }
            }

            blinds_mode_indicator.setOnClickListener {
                if (canInteract(deviceModel, true)) {
                    if (isMaster && deviceModel.deviceInfoModel.master.associations?.isEmpty() == true) {
                        moduleListener?.onRefreshRequested()
                    } else {
                        val newMode = BlindsMode.SLATS
                        presenter.updateBlindsMode(deviceModel.id, newMode)
                        moduleListener?.onShown()
                    }
                } else {
                    showStatusIssues(deviceModel)
                }
            }
        }
    }
}
