/*
 * Shows one thermostat device as a module: the measured temperature split into whole and decimal
 * digits, the humidity, the current mode, the operating state, and a setpoint with up and down
 * keys. All of these are read from deviceModel.thermostat.default and the device's multilevel
 * sensors. The constructor stores the device and listener and then calls refreshPadding, which
 * inflates the layout, runs updateAllViews and wires the click listeners. Mode and power taps
 * change the model, redraw and send the mode to the presenter at once. Setpoint taps only change
 * the local setpointValue, blink the setpoint digits and restart a countdown, and the countdown's
 * finish sends the setpoint.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view

import com.selranex.walia.R.id as ViewIds
import org.jetbrains.anko.textColor
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.selranex.walia.R
import com.selranex.walia.data.enums.ThermostatMode
import com.selranex.walia.data.model.DefaultThermostatDeviceModel
import com.selranex.walia.data.model.DefaultThermostatModeSetpointDeviceModel
import com.selranex.walia.data.model.DeviceInfoSensorsMultilevelModel
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.MagnitudeValue
import com.selranex.walia.data.preferences.PreferenceHelper
import app.dialog.DeviceIconResolver
import app.dialog.DeviceMapper
import com.selranex.walia.ui.base.view.FunctionClickListener
import app.vellania.presenter.ValuePresenter
import device.AnalogDeviceUpdater
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

/**
 * Widgets are looked up by id each time they are used rather than held in fields, so every update
 * method depends on refreshPadding having inflated the component_thermostat layout first.
 */
class DeviceThermostatView : DimmerDeviceActivityBaseView, DeviceModuleView2.ModuleHeader, LoadingDeviceView {


    /**
     * Passed to getMagnitudeValueInUserScale and getPrecisionInUserScale to convert sensor and
     * setpoint values into the user's scale.
     */
    @Inject
    internal lateinit var preferences: PreferenceHelper
    /**
     * Attached to this view in refreshPadding, and receives mode and setpoint changes through
     * updateValue.
     */
    @Inject
    internal lateinit var presenter: ValuePresenter<LoadingDeviceView, AnalogDeviceUpdater>

    /**
     * True from startAnimations until the setpoint timer finishes; while it is true, further
     * setpoint taps neither restart the blink nor call onClosed again.
     */
    var animationRunning: Boolean = false
    /**
     * Set by each setpoint tap and cleared on each timer tick, so onFinish can tell whether a tap
     * came after the last tick.
     */
    var setpointKeyPressed: Boolean = false
    /**
     * Keeps changeSetpoint from starting the countdown again while it is running; it is cleared
     * only when onFinish sends the value.
     */
    var setpointTimerStarted = false
    /**
     * Setpoint for the model's mode, refreshed by updateSetpoint; changeSetpoint edits its value
     * in place and does nothing while it is null.
     */
    private var setpointDeviceModel: DefaultThermostatModeSetpointDeviceModel? = null
    /**
     * One animation instance is shared by all setpoint digit views, so changing its repeatCount
     * starts or ends the blink on all of them together.
     */
    var animationFadeIn = createBlinkAnimation()
    /**
     * A single countdown is reused for every burst of setpoint taps; onFinish restarts it while
     * taps keep coming.
     */
    var setpointTimer = createSetpointTimer(moduleListener)
    /**
     * Setpoint that is shown and edited locally; -1000 means there is none to show, which hides
     * the setpoint controls.
     */
    var setpointValue: Float = 0.toFloat()


    /**
     * Only the four-argument constructor sets this, so no update method may run on a view built
     * only through the other constructors.
     */
    private lateinit var deviceModel: DeviceModel
    /**
     * When true, setListeners hides the edit icon.
     */
    var editHidden: Boolean = false

    constructor(context: Context) : this(context, null, 0)

    /**
     * Stores the device, listener and flags before calling refreshPadding, because refreshPadding
     * reads deviceModel, moduleListener and editHidden to build the view.
     */
    constructor(context: Context, deviceModel: DeviceModel, positionCell: String?, moduleListener: DeviceModuleView2.DeviceModuleListener, editHidden: Boolean) : this(context) {
        this.positionCell = positionCell
        this.moduleListener = moduleListener
        this.deviceModel = deviceModel
        this.editHidden = editHidden
        refreshPadding()
    }


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)


    /**
     * Moves to the mode returned by getNextSettableMode and sends it right away, unlike setpoint
     * changes, which wait for the timer.
     */
    private fun changeToNextSettableMode() {
        val defaultThermostatModel = deviceModel.thermostat?.default

        if (defaultThermostatModel != null) {
            val nextThermostatMode = defaultThermostatModel.getNextSettableMode()
            Log.d("DeviceThermostatView", "changeToNextSettableMode: new mode: ${nextThermostatMode?.id}")
            // A null next mode leaves mode unchanged, yet the views are still redrawn and the
            // unchanged mode is still sent.
            nextThermostatMode?.let { _it ->
                defaultThermostatModel.mode = _it.id
            }
            updateAllViews()
            // Only the mode is passed, in the second position; the setpoint timer passes null
            // there and puts the mode and setpoint after it.
            presenter.updateValue(deviceModel.id, defaultThermostatModel.mode,null,null)
        }
    }

    /**
     * Shows the relativeHumidity sensor's label and unit; without such a sensor nothing here
     * changes, so the humidity views keep whatever visibility they already had.
     */
    private fun updateHumidity() {
        val sensorModel = DeviceMapper.findMultilevelSensor(deviceModel, "relativeHumidity") as DeviceInfoSensorsMultilevelModel?
        if (sensorModel != null) {

            findViewById<TextView>(ViewIds.thermostat_humidity_sensor_value).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(ViewIds.thermostat_humidity_icon).visibility = View.VISIBLE

                val text = sensorModel.getMagnitudeValueInUserScale(preferences).getStringLabel(0) + sensorModel.unit
                findViewById<TextView>(ViewIds.thermostat_humidity_sensor_value).text = text

                // The text and the icon share one grey or black color, because colorful is false
                // here and the blue from getIconColor is never chosen.
                findViewById<TextView>(R.id.thermostat_humidity_sensor_value).textColor = ContextCompat.getColor(context, getIconColor( canInteract(deviceModel) , false, isThermostatOn()) )

                findViewById<AppCompatImageView>(ViewIds.thermostat_humidity_icon).setImageDrawable(DeviceIconResolver.createTintedDrawable(context, R.drawable.ic_thermostat_humidity_disabled, getIconColor( canInteract(deviceModel) , false, isThermostatOn()) ))


        }
    }

    /**
     * Reads the setpoint for the model's mode field, but chooses the icon and the off state from
     * currentMode.
     */
    private fun updateSetpoint() {
        val defaultThermostatDeviceModel: DefaultThermostatDeviceModel? = deviceModel.thermostat?.default
        if (defaultThermostatDeviceModel != null) {
            setpointDeviceModel = defaultThermostatDeviceModel.getSetPoint(defaultThermostatDeviceModel.mode)
            // -1000 marks a missing setpoint
            setpointValue = setpointDeviceModel?.value ?: -1000F
            when (defaultThermostatDeviceModel.currentMode) {
                // When currentMode is OFF the setpoint is forced to the -1000 marker, so the
                // setpoint controls are hidden even if a setpoint exists.
                ThermostatMode.OFF -> {
                    findViewById<AppCompatImageView>(ViewIds.thermostat_mode_icon).visibility = View.INVISIBLE
                    setpointValue = -1000F
                }
                else -> {
                    findViewById<AppCompatImageView>(ViewIds.thermostat_mode_icon).visibility = View.VISIBLE

                    // Modes without an icon fall back to their text label; the icon and the label
                    // are never both left visible.
                    val thermostatModeIconDrawable =
                            defaultThermostatDeviceModel.currentMode?.icon
                    if (thermostatModeIconDrawable == null) {
                        findViewById<TextView>(ViewIds.thermostat_mode_label).text = defaultThermostatDeviceModel.currentMode?.label
                        findViewById<TextView>(ViewIds.thermostat_mode_label).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(ViewIds.thermostat_mode_icon).visibility = View.INVISIBLE
                    } else {
                        findViewById<TextView>(ViewIds.thermostat_mode_label).visibility = View.INVISIBLE
                        findViewById<AppCompatImageView>(ViewIds.thermostat_mode_icon).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(ViewIds.thermostat_mode_icon)
                            .setImageDrawable(DeviceIconResolver.createTintedDrawable(context, thermostatModeIconDrawable, getIconColor( canInteract(deviceModel) , true, isThermostatOn()) ))
                    }
                }
            }

            // The text is filled even when the controls end up hidden on the next line.
            setSetpointTextValues(setpointDeviceModel?.getMagnitudeValueInUserScale(preferences))
            setSetpointViewsVisibility(if(setpointValue !=-1000F)  VISIBLE else INVISIBLE)
        }
    }

    /**
     * Only an explicit OFF counts as off; a missing thermostat or a null currentMode counts as on,
     * which lets getIconColor pick blue.
     */
    private fun isThermostatOn(): Boolean {
        val thermostatMode =
            deviceModel.thermostat?.default?.currentMode
        return thermostatMode != ThermostatMode.OFF
    }

    /**
     * True when any alarm issue on the sensors is OPEN_WINDOW_ALARM.
     */
    private fun hasOpenWindowAlarm(): Boolean {
        return deviceModel.deviceInfoModel.sensors.alarmIssues.filter { it == DeviceModel.DeviceIssues.OPEN_WINDOW_ALARM }.count() > 0
    }

    /**
     * The open-window alarm takes precedence over the heating state; any operatingState other than
     * exactly "heating" hides the icon.
     */
    private fun updateOperatingIcon() {
        if (hasOpenWindowAlarm()) {
            findViewById<AppCompatImageView>(ViewIds.thermostat_operating_icon).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(ViewIds.thermostat_operating_icon)
                .setImageDrawable(DeviceIconResolver.createTintedDrawable(context, R.drawable.ic_device_blinds_generic_open, getIconColor( canInteract(deviceModel) , false, isThermostatOn()) ))
            return
        }

        val operatingState = deviceModel.thermostat?.default?.operatingState;

        if (operatingState == "heating") {
            findViewById<AppCompatImageView>(ViewIds.thermostat_operating_icon).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(ViewIds.thermostat_operating_icon)
                .setImageDrawable(DeviceIconResolver.createTintedDrawable(context, R.drawable.ic_thermostat_heating_on, getIconColor( canInteract(deviceModel) , false, isThermostatOn()) ))
            return
        }

        findViewById<AppCompatImageView>(ViewIds.thermostat_operating_icon).visibility = View.INVISIBLE
    }

    /**
     * Changes only the local value and the setpoint model; the presenter gets the new setpoint
     * when the timer finishes without a late tap.
     */
    private fun changeSetpoint(increase: Boolean) {
        // Undoes the repeatCount of 0 that the timer's onFinish sets to end the blink, so a new
        // burst blinks indefinitely again.
        animationFadeIn.repeatCount = Animation.INFINITE
        if (setpointDeviceModel != null) {
            if (!setpointTimerStarted) {
                setpointTimer.start()
                setpointTimerStarted = true
            }
            // Marks this tap so that the next onFinish restarts the countdown instead of sending.
            setpointKeyPressed = true
            val magnitudeValueConstraints = setpointDeviceModel!!.magnitudeValueConstraints
            if (increase) {
                // Steps by one resolution within min and max. Example: at 21.5 with resolution 0.5
                // and max 22, one increase gives 22.0, and a second would reach 22.5, so it is
                // skipped.
                if (setpointValue + magnitudeValueConstraints!!.resolution <= magnitudeValueConstraints!!.max) {
                    setpointValue += magnitudeValueConstraints!!.resolution.toFloat()
                    setpointDeviceModel!!.value = setpointValue
                }
            } else {
                if (setpointValue - magnitudeValueConstraints!!.resolution >= magnitudeValueConstraints!!.min) {
                    setpointValue -= magnitudeValueConstraints!!.resolution.toFloat()
                    setpointDeviceModel!!.value = setpointValue
                }
            }


            // The blink and onClosed happen only on the first tap of a burst; later taps just
            // update the digits.
            if (!animationRunning) {

                startAnimations()
                if (moduleListener != null) {
                    moduleListener!!.onClosed()
                }
            }

            setSetpointTextValues(setpointDeviceModel!!.getMagnitudeValueInUserScale(preferences))

        }

    }


    /**
     * Starts from a "--" placeholder with the decimal and separator hidden, and this stays when
     * there is no temperature sensor or it has no reading.
     */
    private fun updateTemperature() {
        val sensorModel = DeviceMapper.findMultilevelSensor(deviceModel, "temperature") as DeviceInfoSensorsMultilevelModel?
        findViewById<TextView>(ViewIds.thermostat_switch_button).text = "--"
        findViewById<TextView>(R.id.thermostat_switch_button).textColor = ContextCompat.getColor(context, getIconColor(  canInteract(deviceModel) , true, isThermostatOn()) )
        findViewById<TextView>(ViewIds.thermostat_temperature_decimal).visibility = View.INVISIBLE
        findViewById<TextView>(ViewIds.thermostat_temperature_separator).visibility = View.INVISIBLE

        // -10000 marks a sensor without a reading
        if (sensorModel != null && sensorModel.value != -10000.0f) {
            val magnitudeValueInUserScale = sensorModel.getMagnitudeValueInUserScale(preferences)
            // The value goes through its string form into BigDecimal and is rounded as a whole.
            // Example: 21.37 with precision 1 rounds to 21.4, giving beforePt "21" and decimal "4".
            val preparedValue = BigDecimal(magnitudeValueInUserScale.value.toString())

            var precision = sensorModel.getPrecisionInUserScale(preferences)
            // At most one decimal digit is shown.
            if (precision > 1) {
                precision = 1
            }

            val roundedText = preparedValue.setScale(precision, RoundingMode.HALF_UP).toPlainString()
            val beforePt =  roundedText.substringBefore(".")
            // A result without a point, as with precision 0, yields "0" as the decimal. Example:
            // 21.6 at precision 0 becomes "22", shown as 22 with decimal 0.
            val afterPt = roundedText.substringAfter(".", "0")
            findViewById<TextView>(ViewIds.thermostat_switch_button).text = beforePt
            findViewById<TextView>(ViewIds.thermostat_temperature_decimal).text = afterPt
            val textColor: Int = ContextCompat.getColor(context, getIconColor(canInteract(deviceModel), true, isThermostatOn()))

            findViewById<TextView>(ViewIds.thermostat_temperature_decimal).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.thermostat_temperature_separator).visibility = View.VISIBLE

            findViewById<TextView>(R.id.thermostat_temperature_separator).textColor = textColor

            findViewById<TextView>(R.id.thermostat_switch_button).textColor = textColor
            findViewById<TextView>(R.id.thermostat_temperature_decimal).textColor = textColor

            findViewById<AppCompatImageView>(ViewIds.thermostat_temperature_degree).setImageDrawable(DeviceIconResolver.createTintedDrawable(context, R.drawable.ic_temperature_degree, getIconColor( canInteract(deviceModel) , true, isThermostatOn()) ))

        }
    }


    /**
     * Attaches the shared animation to the setpoint digits and the degree icon only; the up and
     * down keys do not blink.
     */
    private fun startAnimations() {
        findViewById<TextView>(ViewIds.thermostat_set_point_value).setAnimation(animationFadeIn)
        findViewById<TextView>(ViewIds.thermostat_set_point_value_colon).setAnimation(animationFadeIn)
        findViewById<TextView>(ViewIds.thermostat_set_point_decimal).setAnimation(animationFadeIn)
        findViewById<AppCompatImageView>(ViewIds.thermostat_set_point_degree).setAnimation(animationFadeIn)
        animationFadeIn.start()
        animationRunning = true
    }


    /**
     * When on, switches to OFF only if the device has an off mode; otherwise mode stays as it was
     * but is still redrawn and sent. When off, uses the first settable mode, or UNKNOWN's label if
     * there is none.
     */
    private fun togglePower() {
        val defaultThermostatDeviceModel = deviceModel.thermostat?.default
        if (defaultThermostatDeviceModel != null) {
            if (isThermostatOn()) {
                if (defaultThermostatDeviceModel.hasOffMode()) {
                    defaultThermostatDeviceModel.mode = ThermostatMode.OFF.label
                    defaultThermostatDeviceModel.operatingState = ThermostatMode.OFF.label
                }
            } else {
                val firstSettableMode = defaultThermostatDeviceModel.firstSettableMode
                defaultThermostatDeviceModel.mode = firstSettableMode?.id
                    ?: ThermostatMode.UNKNOWN.label
            }
            updateAllViews()
            presenter.updateValue(deviceModel.id, defaultThermostatDeviceModel.mode, null, null)
        }
    }


    /**
     * Fades from opaque to clear in 500 ms and then back, so one full blink lasts a second;
     * changeSetpoint and the timer set repeatCount to start and end it.
     */
    private fun createBlinkAnimation(): Animation {
        val blinkanimation = AlphaAnimation(1f, 0f)
        blinkanimation.duration = 500
        blinkanimation.repeatMode = Animation.REVERSE
        blinkanimation.repeatCount = Animation.INFINITE
        return blinkanimation
    }

    // Sends the new setpoint once the keys have been left alone for a full timer round
    private fun createSetpointTimer(listener: DeviceModuleView2.DeviceModuleListener?): CountDownTimer {
        // Runs for 1000 ms with ticks every 500 ms.
        return object : CountDownTimer(1000, 500) {
            /**
             * Each tick clears the tap flag, so a tap only reaches onFinish if it came after the
             * last tick.
             */
            override fun onTick(millisUntilFinished: Long) {
                setpointKeyPressed = false;
            }

            /**
             * With no late tap, ends the blink by setting repeatCount to 0, calls onOpenDetails on
             * moduleListener and sends the value. With a late tap the countdown starts again, so
             * sending is put off until the taps pause.
             */
            override fun onFinish() {
                if (!setpointKeyPressed) {
                    setpointTimerStarted = false
                    animationFadeIn.repeatCount = 0
                    animationRunning  = false

                    moduleListener?.onOpenDetails()

                    // Only the temperature is redrawn; the setpoint digits already show
                    // setpointValue from changeSetpoint.
                    updateTemperature()
                    val defaultThermostatDeviceModel = deviceModel.thermostat?.default
                    defaultThermostatDeviceModel?.let {
                        // Sends the mode and setpointValue together; if the thermostat has no
                        // default model, nothing is sent.
                        presenter.updateValue(deviceModel.id, null, it.mode, setpointValue)
                    }
                } else {
                    setpointTimer.start()
                }
            }


        }
    }


    /**
     * Reports a running request to the module listener with true; hideLoading reports false.
     */
    override fun showLoading() {
        moduleListener?.onInteractionDone(true)
    }

    override fun hideProgress() {
        super.hideProgress()
        findViewById<View>(ViewIds.status_overlay).visibility = View.INVISIBLE
    }


    /**
     * A true argument shows the edit icon and false hides it.
     */
    override fun setEditHidden2(visible: Boolean) {
        findViewById<AppCompatImageView>(ViewIds.io_device_edit_icon).visibility = if (visible) VISIBLE else INVISIBLE
    }

    /**
     * Rebuilds the whole view from deviceModel through refreshPadding before reporting that the
     * interaction is done.
     */
    override fun hideLoading() {
        refreshPadding()
        moduleListener?.onInteractionDone(false)
    }

    override fun showEmptyState() {
        super.showEmptyState()
        findViewById<View>(ViewIds.status_overlay).visibility = View.VISIBLE
    }



    /**
     * After the base work, this attaches the presenter, inflates component_thermostat into this
     * view, fills all content and wires the listeners. It then puts the first device issue's
     * bullet icon and color on the edit icon, and spins it when that issue asks for rotation.
     */
    override fun refreshPadding() {
        super.refreshPadding()
        presenter.attachView(this)
        LayoutInflater.from(context).inflate(R.layout.component_thermostat, this, true)

        // A null device name becomes empty text.
        setModuleName(deviceModel.name ?: "")
        setModuleIcon(deviceModel)
        updateAllViews()
        setListeners(moduleListener)

        val deviceIssues = deviceModel.deviceIssues
        if (deviceIssues.isNotEmpty()) {
            findViewById<AppCompatImageView>(ViewIds.io_device_edit_icon)
                .setImageDrawable(DeviceIconResolver.createTintedDrawable(context, deviceIssues[0].bulletIcon, deviceIssues[0].bulletColor))
            if (deviceIssues[0].bulletRotating) {
                findViewById<AppCompatImageView>(ViewIds.io_device_edit_icon).startAnimation(AnimationUtils.loadAnimation(context, R.anim.spin_animation))
            }
        }
    }

    override fun setModuleIcon(deviceModel: DeviceModel) {

    }

    /**
     * The name color comes from DeviceMapper.getStatusColor, based on whether the device can be
     * interacted with.
     */
    override fun setModuleName(name: String) {
        findViewById<TextView>(ViewIds.io_detail_device_name).text = name
        findViewById<TextView>(R.id.io_detail_device_name).textColor = ContextCompat.getColor(context, DeviceMapper.getStatusColor(canInteract(deviceModel), null))
    }

    /**
     * Redraws everything from deviceModel; it runs after each local mode or power change and on
     * every refreshPadding.
     */
    private fun updateAllViews() {
        updateSetpoint()
        updateOperatingIcon()
        updateTemperature()
        updateHumidity()
    }


    /**
     * Each control except the edit icon first checks canInteract with the extra true argument and
     * otherwise calls showStatusIssues, so a blocked device does not change the model or reach the
     * presenter from these taps.
     */
    private fun setListeners(moduleListener: DeviceModuleView2.DeviceModuleListener?) {

        findViewById<AppCompatImageView>(ViewIds.io_device_edit_icon).visibility = if (editHidden) INVISIBLE else VISIBLE
        findViewById<AppCompatImageView>(ViewIds.io_device_edit_icon).setOnClickListener(FunctionClickListener( {
            moduleListener?.onDeviceChanged(deviceModel) })
        )

        findViewById<AppCompatImageView>(ViewIds.thermostat_set_point_increase).setOnClickListener(FunctionClickListener({
            if(canInteract( deviceModel, true)) {
                changeSetpoint(true)
            } else {
                showStatusIssues(deviceModel)
            }
        }))

        findViewById<AppCompatImageView>(ViewIds.thermostat_set_point_decrease).setOnClickListener(FunctionClickListener( {
            if(canInteract(deviceModel, true)) {
                changeSetpoint(false)
            } else {
                showStatusIssues(deviceModel)
            }
        }))

        // The icon and the text label both change the mode, since updateSetpoint shows one or the
        // other.
        arrayListOf(findViewById<AppCompatImageView>(ViewIds.thermostat_mode_icon), findViewById<TextView>(ViewIds.thermostat_mode_label)).forEach {
            it.setOnClickListener(FunctionClickListener( {
                if(canInteract(deviceModel, true)) {
                    changeToNextSettableMode()
                } else {
                    showStatusIssues(deviceModel)
                }
            }))
        }

        findViewById<TextView>(ViewIds.thermostat_switch_button).setOnClickListener(FunctionClickListener( {
            if(canInteract(deviceModel,true)) {
                togglePower()
            } else {
                showStatusIssues(deviceModel)
            }
        }))
    }


    /**
     * Splits a setpoint into its integer part and one decimal digit rounded half to even. Example:
     * 21.5 gives "21" and "5"; 21.3 leaves a fraction slightly off 0.3, which rounds to 0.3 and
     * gives "3".
     */
    private fun setSetpointTextValues(magnitudeValue: MagnitudeValue?) {


        if (magnitudeValue != null) {
            try {
                // The fraction goes through its string form, so the BigDecimal holds the printed
                // digits rather than the exact binary value.
                val afterPtNumber =  BigDecimal(((magnitudeValue.value - magnitudeValue.value.toInt()).toString())).setScale(1, RoundingMode.HALF_EVEN)

                val beforePt =  magnitudeValue.value.toInt().toString()
                val afterPt = afterPtNumber.toString().substring(afterPtNumber.toString().indexOf(".")+1)

                findViewById<TextView>(ViewIds.thermostat_set_point_value).text = beforePt
                findViewById<TextView>(ViewIds.thermostat_set_point_decimal).text = afterPt
                findViewById<TextView>(R.id.thermostat_set_point_value).textColor = ContextCompat.getColor(context, DeviceMapper.getStatusColor(canInteract(deviceModel) , null))
                findViewById<TextView>(R.id.thermostat_set_point_decimal).textColor = ContextCompat.getColor(context, DeviceMapper.getStatusColor(canInteract(deviceModel) , null))
                findViewById<AppCompatImageView>(ViewIds.thermostat_set_point_degree).setImageDrawable(DeviceIconResolver.createTintedDrawable(context, R.drawable.ic_temperature_degree, getIconColor( canInteract(deviceModel) , false, isThermostatOn()) ))

                // A zero decimal hides the decimal and separator through alpha, so they keep their
                // space in the layout.
                if (afterPt == "0") {
                    findViewById<TextView>(ViewIds.thermostat_set_point_decimal).alpha = 0f
                    findViewById<TextView>(ViewIds.thermostat_set_point_value_colon).alpha = 0f
                } else {
                    findViewById<TextView>(ViewIds.thermostat_set_point_decimal).alpha = 1f
                    findViewById<TextView>(ViewIds.thermostat_set_point_value_colon).alpha = 1f
                }

            } catch (e: NumberFormatException) {

                e.printStackTrace()
            }


        }
    }

    /**
     * Shows or hides the six setpoint views together and recolors them; the arrows and the
     * temperature degree icon use the colorful variant, while the setpoint digits do not.
     */
    private fun setSetpointViewsVisibility(visibility: Int) {

        arrayListOf( findViewById<AppCompatImageView>(ViewIds.thermostat_set_point_increase), findViewById<TextView>(ViewIds.thermostat_set_point_value), findViewById<TextView>(ViewIds.thermostat_set_point_value_colon), findViewById<TextView>(ViewIds.thermostat_set_point_decimal), findViewById<AppCompatImageView>(ViewIds.thermostat_set_point_degree),  findViewById<AppCompatImageView>(ViewIds.thermostat_set_point_decrease), ).forEach {
            it.visibility = visibility
        }

        val textColor: Int = ContextCompat.getColor(context, getIconColor( canInteract(deviceModel) , false, isThermostatOn()))

        findViewById<TextView>(R.id.thermostat_set_point_value).textColor = textColor
        findViewById<TextView>(R.id.thermostat_set_point_value_colon).textColor = textColor
        findViewById<TextView>(R.id.thermostat_set_point_decimal).textColor = textColor

        findViewById<AppCompatImageView>(ViewIds.thermostat_temperature_degree).setImageDrawable(DeviceIconResolver.createTintedDrawable(context, R.drawable.ic_temperature_degree, getIconColor( canInteract(deviceModel) , true, isThermostatOn()) ))

        val iconColor = getIconColor( canInteract(deviceModel) , true, isThermostatOn())
        findViewById<AppCompatImageView>(ViewIds.thermostat_set_point_increase)
            .setImageDrawable(DeviceIconResolver.createTintedDrawable(context, R.drawable.ic_up, iconColor))
        findViewById<AppCompatImageView>(ViewIds.thermostat_set_point_decrease)
            .setImageDrawable(DeviceIconResolver.createTintedDrawable(context, R.drawable.ic_down, iconColor))

    }

    /**
     * Returns a color resource, not a color, so callers wrap it in ContextCompat.getColor or pass
     * it to createTintedDrawable. Example: enabled, colorful and on gives simon_blue; enabled but
     * off gives simon_black; not enabled gives simon_medium_grey whatever the other flags are.
     */
    @ColorRes
    private fun getIconColor(enabled: Boolean, colorful: Boolean, on: Boolean): Int {
        return if (enabled) {
            if (colorful && on ) R.color.simon_blue else R.color.simon_black
        } else {
            R.color.simon_medium_grey
        }
    }

}
