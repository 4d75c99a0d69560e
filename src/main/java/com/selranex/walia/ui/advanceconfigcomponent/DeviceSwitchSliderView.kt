/*
 * Binds a device setting made of an on/off switch and a numeric level chosen on a slider.
 * initViews reads switchSlider, magnitude, unit and level from the shared deviceConfig and builds
 * two sets of constraints from the same limits: one in the device's scale and one converted to the
 * user's scale. The slider, plus/minus buttons and value label work in the user's scale. Each
 * change is converted back to the device scale before it is stored in deviceConfig.level and
 * reported to configModuleListener. The local currentValue is shared by both listeners and
 * replaced on each change.
 */
package com.selranex.walia.ui.advanceconfigcomponent

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.view.getStringByName
import app.ui.view.setOnProgressChanged
import app.magnitude.UnitConverter
import org.jetbrains.anko.AnkoLogger
import com.selranex.walia.R
import com.selranex.walia.data.enums.MagnitudeId
import com.selranex.walia.data.enums.ScaleId
import com.selranex.walia.data.enums.UnitId
import com.selranex.walia.data.model.MagnitudeValue
import com.selranex.walia.data.model.MagnitudeValueConstraints
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfigValue

class DeviceSwitchSliderView : BaseConfigModule, AnkoLogger {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    )

    /**
     * Constructor for use from code: the config, listener and user scale are assigned before
     * initViews reads them.
     */
    constructor(
            context: Context,
            deviceConfig: DeviceConfig,
            deviceConfigModuleListener: ConfigModuleListener,
            userScale: String
    ) : this(context) {
        this.deviceConfig = deviceConfig
        this.configModuleListener = deviceConfigModuleListener
        this.userScale = userScale
        initViews()
    }

    override fun getLayoutId(): Int = R.layout.advanced_config_switch_slider_module

    /**
     * Inflates a new copy of the layout on each call; within this class only the constructor calls
     * it.
     */
    fun initViews() {
        configView =
                LayoutInflater.from(context)
                        .inflate(
                                getLayoutId(),
                                this,
                                true
                        )

        valueContainer = configView?.findViewById(R.id.advanced_config_switch_value_container)
        loadingContainer = configView?.findViewById(R.id.device_config_loading_container)

        findViewById<TextView>(ViewIds.configTitle).text =
                context.getStringByName(
                        deviceConfig.translationKey,
                        deviceConfig.defaultName
                )

        // The switch is on only when value equals valueTrue exactly, and the slider row is shown
        // only while it is on.
        findViewById<Switch>(ViewIds.configSwitch).isChecked =
                deviceConfig.value == deviceConfig.switchSlider?.valueTrue

        findViewById<LinearLayout>(ViewIds.sliderWrapper).visibility =
                if (findViewById<Switch>(ViewIds.configSwitch).isChecked) View.VISIBLE
                else View.GONE

        // Magnitude, unit and scale come from the config's strings. An unparsable unit falls back
        // to the magnitude's default unit, and a unit with no matching scale gets ScaleId.UNKNOWN.
        val magnitudeId: MagnitudeId = UnitConverter.parseMagnitudeId(deviceConfig.magnitude)
        val unitId: UnitId =
                UnitConverter.parseUnitId(deviceConfig.unit) ?: UnitConverter.getDefaultUnit(
                        magnitudeId
                )
        val scaleId: ScaleId =
                UnitConverter.findScaleForUnit(magnitudeId, unitId)?.scaleId
                        ?: ScaleId.UNKNOWN
        val userScaleId: ScaleId = UnitConverter.parseScaleId(userScale)

        // Device-scale limits. With no switchSlider the defaults are resolution 1.0, precision 0
        // and a range of 0 to 100. User-scale values are converted back through these before being
        // stored.
        val originalConstrainedMagnitude =
                MagnitudeValueConstraints(
                        magnitudeId = magnitudeId,
                        scaleId = scaleId,
                        unitId = unitId,
                        resolution = deviceConfig.switchSlider?.resolution ?: 1.00,
                        precision = deviceConfig.switchSlider?.precision ?: 0,
                        min = deviceConfig.switchSlider?.min ?: 0.00,
                        max = deviceConfig.switchSlider?.max ?: 100.00
                )

        // The same limits, then converted in place to the user's scale; the label, slider range
        // and step size all use this copy.
        val scaledConstrainedMagnitude =
                MagnitudeValueConstraints(
                        magnitudeId = magnitudeId,
                        scaleId = scaleId,
                        unitId = unitId,
                        resolution = deviceConfig.switchSlider?.resolution ?: 1.00,
                        precision = deviceConfig.switchSlider?.precision ?: 0,
                        min = deviceConfig.switchSlider?.min ?: 0.00,
                        max = deviceConfig.switchSlider?.max ?: 100.00
                )
        scaledConstrainedMagnitude.convertConstraints(newScaleId = userScaleId)

        // The level is taken as 0 when absent and built in the device scale, then converted
        // against the user-scale constraints so the label and thumb below match the slider's
        // units.
        var currentValue = MagnitudeValue(
                    value = deviceConfig.level ?: 0.00,
                    magnitudeId,
                    scaleId = scaleId ?: ScaleId.UNKNOWN,
                    unitId
                )
            currentValue.convertWithConstraints(scaledConstrainedMagnitude)

        // Number of slider steps across the user-scale range, truncated. For example, min 0, max
        // 100 and resolution 0.5 give 200 steps, while min 0, max 10 and resolution 3 give 3.33,
        // truncated to 3.
        val maxProgress =
                ((scaledConstrainedMagnitude.max - scaledConstrainedMagnitude.min) /
                                scaledConstrainedMagnitude.resolution)
                        .toInt()

        // Toggling stores valueTrue or valueFalse and shows or hides the slider. It then passes
        // the stored level through the device-scale constraints, writes it back and reports the
        // config. The level is read from deviceConfig, not from the slider, so it is the last
        // value the slider stored.
        findViewById<Switch>(ViewIds.configSwitch)
                .setOnCheckedChangeListener { buttonView, withSelector ->
                    deviceConfig.value =
                            if (withSelector) deviceConfig.switchSlider?.valueTrue
                            else deviceConfig.switchSlider?.valueFalse
                    findViewById<LinearLayout>(ViewIds.sliderWrapper).visibility =
                            if (withSelector) View.VISIBLE else View.GONE

                    currentValue = MagnitudeValue(
                            value = deviceConfig.level ?: 0.00,
                            magnitudeId,
                            scaleId = scaleId,
                            unitId
                    )
                    currentValue.convertWithConstraints(originalConstrainedMagnitude)
                    this.deviceConfig.level = currentValue.value
                    configModuleListener?.onConfigSelected(this.deviceConfig)
                }

        findViewById<TextView>(ViewIds.configValue)
                .text = currentValue.getString(context, scaledConstrainedMagnitude.precision)

        // max is set before progress because SeekBar clamps progress to its current max, and the
        // default max of 100 would cut off any higher step.
        findViewById<SeekBar>(ViewIds.configProgressBar).max = maxProgress

        // Set before the progress listener is attached, so the initial position reports nothing.
        findViewById<SeekBar>(ViewIds.configProgressBar)
                .progress =
                valueToStep(
                        scaledConstrainedMagnitude.min,
                        scaledConstrainedMagnitude.resolution,
                        currentValue.value
                )

        // Runs for every progress change, including those from the plus and minus buttons, since
        // fromUser is not checked. The step becomes a user-scale value, is fitted to its
        // constraints and shown with the user-scale precision, then is converted to the device
        // scale before being stored and reported.
        findViewById<SeekBar>(ViewIds.configProgressBar)
                .setOnProgressChanged { seek, progress, fromUser ->
                    val newValue = stepToValue(
                            scaledConstrainedMagnitude.min,
                            scaledConstrainedMagnitude.resolution,
                            progress
                    )
                    currentValue =
                            MagnitudeValue(
                                    value = newValue,
                                    magnitudeId = scaledConstrainedMagnitude.magnitudeId,
                                    scaleId = scaledConstrainedMagnitude.scaleId,
                                    unitId = scaledConstrainedMagnitude.unitId
                            )
                    currentValue.adjustToConstraints(scaledConstrainedMagnitude)
                    findViewById<TextView>(ViewIds.configValue)
                            .text = currentValue.getString(
                                context,
                                scaledConstrainedMagnitude.precision
                            )

                    currentValue.convertWithConstraints(originalConstrainedMagnitude)
                    this.deviceConfig.level = currentValue.value
                    configModuleListener?.onConfigSelected(this.deviceConfig)
                }

        // One press moves one step of resolution. SeekBar clamps progress at 0 and max, so a press
        // at either end leaves progress unchanged and reports nothing.
        findViewById<ImageView>(ViewIds.btnPlus).setOnClickListener {
            findViewById<SeekBar>(ViewIds.configProgressBar).progress += 1
        }

        findViewById<ImageView>(ViewIds.btnMinus).setOnClickListener {
            findViewById<SeekBar>(ViewIds.configProgressBar).progress -= 1
        }
    }

    /**
     * Only the model is updated here; the switch, slider and label keep their current state until
     * initViews runs again.
     */
    override fun onConfigValueChanged(deviceConfigValue: DeviceConfigValue) {
        super.onConfigValueChanged(deviceConfigValue)
        deviceConfig.value =  deviceConfigValue.value
        deviceConfig.level =  deviceConfigValue.level
    }

    /**
     * Greys out the value and unit labels and swaps the thumb drawable. It also disables the
     * slider controls, buttons and switch, while the listeners stay attached.
     */
    override fun setEnabled(enabled: Boolean) {
        findViewById<LinearLayout>(ViewIds.sliderControls).isClickable = enabled
        findViewById<LinearLayout>(ViewIds.sliderControls).isEnabled = enabled
        findViewById<TextView>(ViewIds.configValue)
            .setTextColor(
                if (enabled) ContextCompat.getColor(context, R.color.simon_black)
                else ContextCompat.getColor(context, R.color.simon_medium_grey)
            )
        // The SeekBar itself is disabled at the end of this statement, after the unit colour is
        // set.
        findViewById<TextView>(ViewIds.configUnit)
            .setTextColor(
                if (enabled) ContextCompat.getColor(context, R.color.simon_black)
                else ContextCompat.getColor(context, R.color.simon_medium_grey)
            ); findViewById<SeekBar>(ViewIds.configProgressBar).isEnabled = enabled
        findViewById<SeekBar>(ViewIds.configProgressBar)
            .thumb = ContextCompat.getDrawable(context, if (enabled)
                R.drawable.ic_control_bar_control_circle
            else R.drawable.ic_control_bar_control_circle_disabled
        )
        findViewById<ImageView>(ViewIds.btnMinus).isEnabled = enabled
        findViewById<ImageView>(ViewIds.btnPlus).isEnabled = enabled
        findViewById<Switch>(ViewIds.configSwitch).isEnabled = enabled
    }
}
