/*
 * Shows a numeric device setting as a seek bar. The value is displayed in the user's chosen scale
 * but stored in the device's own scale. bindViews derives magnitude, unit and scale from
 * deviceConfig, builds two constraint sets, converts the stored level for display and maps it onto
 * integer seek bar steps. Dragging, or tapping the more and less buttons, turns a step back into a
 * value, converts it to the device scale, writes it into deviceConfig.level and notifies the
 * listener. onConfigValueChanged stores an incoming level and rebinds, reusing the already
 * inflated view.
 */
package com.selranex.walia.ui.advanceconfigcomponent

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.dialog.DeviceIconResolver
import app.magnitude.UnitConverter
import app.ui.view.getStringByName
import app.ui.view.setOnProgressChanged
import com.selranex.walia.R
import com.selranex.walia.data.enums.ScaleId
import com.selranex.walia.data.model.MagnitudeValue
import com.selranex.walia.data.model.MagnitudeValueConstraints
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfigValue

open class SliderConfigModule: BaseConfigModule {

    @JvmOverloads
    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : this(
            context,
            attrs,
            0
    )
    @JvmOverloads
    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * userScale has to be set before bindViews, because it picks the scale used for display.
     */
    constructor(context: Context, deviceConfig: DeviceConfig, deviceConfigModuleListener: BaseConfigModule.ConfigModuleListener, userScale: String) : this(context) {
        this.deviceConfig = deviceConfig
        this.configModuleListener = deviceConfigModuleListener
        this.userScale = userScale
        bindViews()
    }

    /**
     * Only the incoming level is kept; the full rebind then recomputes the label, steps and
     * listeners from it.
     */
    override fun onConfigValueChanged(deviceConfigValue: DeviceConfigValue) {
        super.onConfigValueChanged(deviceConfigValue)

        deviceConfig.level = deviceConfigValue.level
        bindViews()
    }
    override fun getLayoutId(): Int {
        return R.layout.advanced_config_value_slider_module
    }
    fun bindViews() {
        // Reuses the inflated view on later rebinds, so repeated calls do not add another copy of
        // the layout.
        configView = configView ?: LayoutInflater.from(context).inflate(getLayoutId(), this, true)

        valueContainer = configView?.findViewById(R.id.config_value_container)
        loadingContainer = configView?.findViewById(R.id.config_loading_container)

        findViewById<TextView>(ViewIds.slider_title).text = context.getStringByName(deviceConfig.translationKey, deviceConfig.defaultName)
        val icon = deviceConfig.icon
        if(icon != null){
            findViewById<AppCompatImageView>(ViewIds.config_icon).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(ViewIds.config_icon).setImageDrawable(
                DeviceIconResolver.createTintedDrawable(
                    context,
                    icon,
                    R.color.simon_black
                )
            )
        }

        val magnitudeId = UnitConverter.parseMagnitudeId(deviceConfig.magnitude)
        // A unit that parses to null is replaced by the magnitude's default unit.
        val unitId = UnitConverter.parseUnitId(deviceConfig.unit) ?: UnitConverter.getDefaultUnit(magnitudeId)
        // Falls back to ScaleId.UNKNOWN when no scale matches the unit.
        val originalScale = UnitConverter.findScaleForUnit(magnitudeId, unitId)?.scaleId ?: ScaleId.UNKNOWN
        val userScaleMap = UnitConverter.parseScaleId(userScale)

        // Constraints in the device's own scale, used to convert the value back before reporting it
        val originalConstraints = MagnitudeValueConstraints(
                magnitudeId,
                originalScale,
                unitId,
                resolution = deviceConfig.slider?.resolution ?: 1.0,
                precision = deviceConfig.slider?.precision ?: 0,
                min = deviceConfig.slider?.min ?: 0.0,
                max = deviceConfig.slider?.max ?: 100.0)
        // Constraints converted to the user's scale, used for display and the seek bar steps
        val constraints = MagnitudeValueConstraints(
                magnitudeId,
                originalScale,
                unitId,
                resolution = deviceConfig.slider?.resolution ?: 1.0,
                precision = deviceConfig.slider?.precision ?: 0,
                min = deviceConfig.slider?.min ?: 0.0,
                max = deviceConfig.slider?.max ?: 100.0)
        // Only this copy is converted, so originalConstraints keeps the device scale. Without
        // slider data, both start from min 0, max 100, resolution 1.0 and precision 0.
        constraints.convertConstraints(userScaleMap)

        // A missing level counts as 0.0. It is a var because the progress callback replaces it.
        var value = MagnitudeValue(deviceConfig.level ?: 0.0, magnitudeId, originalScale, unitId)
        value.convertWithConstraints(constraints)

        // The step count is the span divided by the resolution. The defaults give 100 steps; min
        // 10, max 30 and resolution 0.5 give 40. toInt drops a partial last step.
        val max = ((constraints.max-constraints.min) / constraints.resolution).toInt()

        findViewById<TextView>(ViewIds.slider_value).text = value.getString(context, constraints.precision)
        findViewById<SeekBar>(ViewIds.io_detail_advanced_seek_bar).max = max
        // Converts the displayed value, already in user units, into a step index relative to min.
        val progress = valueToStep(constraints.min, constraints.resolution, value.value)
        // The old listener is removed before progress is set, so syncing the bar does not report a
        // change back to the listener.
        findViewById<SeekBar>(ViewIds.io_detail_advanced_seek_bar).setOnSeekBarChangeListener(null)
        findViewById<SeekBar>(ViewIds.io_detail_advanced_seek_bar).progress = progress
        // The callback ignores its fromUser flag, so step changes from the more and less buttons
        // are handled the same way as drags.
        findViewById<SeekBar>(ViewIds.io_detail_advanced_seek_bar).setOnProgressChanged { seekBar, i, b ->
            var newValue = stepToValue(constraints.min, constraints.resolution, i)
            value = MagnitudeValue(newValue, constraints.magnitudeId, constraints.scaleId, constraints.unitId)
            // Fits the new value to the user-scale constraints before it is shown.
            value.adjustToConstraints(constraints)
            findViewById<TextView>(ViewIds.slider_value).text = value.getString(context, constraints.precision)
            // The value is converted back to the device scale only after the label is set. The
            // text stays in user units while level stores device units.
            value.convertWithConstraints(originalConstraints)

            // Writes into the shared deviceConfig object that the listener receives.
            deviceConfig.level = value.value
            configModuleListener?.onConfigSelected(deviceConfig)
        }
        findViewById<ImageView>(ViewIds.io_detail_advanced_config_slider_more).setOnClickListener(FunctionClickListener2 {
            // SeekBar keeps progress within 0..max, so pressing a button at either end leaves the
            // value unchanged.
            findViewById<SeekBar>(ViewIds.io_detail_advanced_seek_bar).progress += 1
        })
        findViewById<ImageView>(ViewIds.io_detail_advanced_config_slider_less).setOnClickListener(FunctionClickListener2 {
            findViewById<SeekBar>(ViewIds.io_detail_advanced_seek_bar).progress -= 1
        })
    }
}
