/*
 * Shows a device setting that has a fixed list of choices and lets the user pick one from a bottom
 * sheet. buildOptions turns each numericList entry into a picker option whose label is the entry's
 * key expressed in the user's scale. initView then shows the label of the option matching
 * deviceConfig.value. Tapping the row opens ConfigPickerFragment with callingFragment as its
 * target. A new value arriving through onConfigValueChanged is stored, relabelled and reported to
 * configModuleListener. setEnabled blocks taps and greys the labels.
 */
package com.selranex.walia.ui.advanceconfigcomponent

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui.view.getStringByName
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceConfigPickerValue
import com.selranex.walia.data.model.MagnitudeValue
import com.selranex.walia.data.model.MagnitudeValueConstraints
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfigValue

class PickerValueConfigModule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseConfigModule(context, attrs, defStyleAttr)  {

    override fun getLayoutId(): Int = R.layout.advanced_config_picker_value_module

    /**
     * Refilled by buildOptions, with at most one entry per distinct label.
     */
    private var options = ArrayList<DeviceConfigPickerValue>()
    /**
     * lateinit and assigned only by the secondary constructor; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callingFragment: Fragment
    /**
     * When present, option keys are converted through it and labels use its precision; otherwise
     * plain scale conversion is used with precision 2.
     */
    private var constraints: MagnitudeValueConstraints? = null

    constructor(
        context: Context,
        callingFragment: Fragment,
        deviceConfig: DeviceConfig,
        configModuleListener: ConfigModuleListener,
        userScale: String,
        constraints: MagnitudeValueConstraints? = null  // ← Opcional
    ) : this(context) {
        this.callingFragment = callingFragment
        this.deviceConfig = deviceConfig
        this.configModuleListener = configModuleListener
        this.userScale = userScale
        this.constraints = constraints
        // initView comes last because buildOptions and currentValue read the fields set above.
        initView()
    }

    /**
     * Recomputed on every read as the first option whose value equals deviceConfig.value. If
     * nothing matches, including when options is empty, first throws NoSuchElementException and an
     * empty DeviceConfigPickerValue is returned instead.
     */
    private val currentValue: DeviceConfigPickerValue get() {
        try {
            return options.first { it.value == deviceConfig.value }
        } catch (e: NoSuchElementException) {
            return DeviceConfigPickerValue()
        }
    }

    private fun buildOptions() {
        val magnitudeId = app.magnitude.UnitConverter.parseMagnitudeId(deviceConfig.magnitude)
        val unitId = app.magnitude.UnitConverter.parseUnitId(deviceConfig.unit)
            ?: app.magnitude.UnitConverter.getDefaultUnit(magnitudeId)

        val scaleInfo = app.magnitude.UnitConverter.findScaleForUnit(magnitudeId, unitId)
        val userScaleId = app.magnitude.UnitConverter.parseScaleId(userScale)
        val userScaleInfo = app.magnitude.UnitConverter.findScale(userScaleId)

        // Cleared before the scale check, so an unknown device scale leaves an empty list rather
        // than stale options.
        options.clear()

        if (scaleInfo == null) return

        (deviceConfig.numericList ?: ArrayList()).forEach { element ->
            val magnitudeValue = MagnitudeValue(
                element.key,
                magnitudeId,
                scaleInfo.scaleId,
                unitId
            )

            // When the user's scale is unknown, keys are labelled in the device's scale without
            // conversion.
            if (userScaleInfo != null) {
                if (constraints != null) {
                    constraints?.let {
                        it.convertConstraints(userScaleInfo.scaleId)
                        magnitudeValue.convertWithConstraints(it)
                    }
                } else {
                    // Converts to the user scale's reference unit, then lets the value pick a
                    // suitable unit for display.
                    magnitudeValue.convertToOtherScaleReferenceUnit(userScaleInfo)
                    magnitudeValue.convertToSuitableUnit()
                }
            }

            // Without constraints, labels are formatted with two decimals.
            val precision = constraints?.precision ?: 2
            val label = magnitudeValue.getString(context, precision)

            // The option keeps the raw element.value, so matching against deviceConfig.value
            // compares device values, not labels.
            options.add(DeviceConfigPickerValue(
                id = deviceConfig.id,
                value = element.value,
                label = label
            ))
        }

        // distinctBy keeps the first option for each label. When two keys format to the same text,
        // the later one is dropped, and if deviceConfig.value was that dropped value, currentValue
        // falls back to the empty default.
        options = ArrayList(options.distinctBy { it.label })
    }

    fun initView() {
        configView = LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        valueContainer = configView?.findViewById(R.id.io_detail_advanced_config_value_container)
        loadingContainer = configView?.run { findViewById(R.id.io_detail_advance_config_loading_container) }
        // Options must exist before currentValue is read for the value label below.
        buildOptions()

        val nameLabel: TextView = findViewById(ViewIds.NA_CONFIG_MODULE_NAME_LABEL)
        val stringKey = deviceConfig.translationKey
        nameLabel.text = context.getStringByName(stringKey, deviceConfig.defaultName)
        val valueLabel: TextView = findViewById(ViewIds.NA_CONFIG_MODULE_VALUE_LABEL)
        valueLabel.text = currentValue.label
        val valueContainerRL: RelativeLayout = findViewById(ViewIds.NA_CONFING_MODULE_PICKER_RL)
        valueContainerRL.setOnClickListener(LambdaClickListener {
            showPickerSheet()
        })
    }

    private fun showPickerSheet() {
        // A null deviceConfig.value is passed to the sheet as an empty string.
        val currentVal = DeviceConfigPickerValue(
            id = deviceConfig.id,
            value = deviceConfig.value ?: ""
        )
        val configPickerBottomSheetFragment = app.experience.ConfigPickerFragment
            .newInstance(
                context.getStringByName(deviceConfig.translationKey, deviceConfig.defaultName),
                currentVal,
                options,
                ""
            )
        // Sets callingFragment as the target so the sheet can send its result back to it.
        configPickerBottomSheetFragment.setTargetFragment(callingFragment, 3)
        // When callingFragment has no fragmentManager, the sheet is not shown.
        callingFragment.fragmentManager?.let {
            configPickerBottomSheetFragment.show(it, "FilterPickerBottomSheetFragment")
        }
    }

    /**
     * The value is stored before the label is read, so currentValue resolves to the new option;
     * the listener then receives the updated deviceConfig.
     */
    override fun onConfigValueChanged(deviceConfigValue: DeviceConfigValue) {
        super.onConfigValueChanged(deviceConfigValue)
        deviceConfig.value = deviceConfigValue.value
        val valueLabel: TextView = findViewById(ViewIds.NA_CONFIG_MODULE_VALUE_LABEL)
        valueLabel.text = currentValue.label
        configModuleListener?.onConfigSelected(deviceConfig)
    }

    /**
     * Disabling makes the picker row non-clickable and greys the value and units labels; enabling
     * restores the black text.
     */
    override fun setEnabled(enabled: Boolean) {
        val valueContainerRL: RelativeLayout = findViewById(ViewIds.NA_CONFING_MODULE_PICKER_RL)
        valueContainerRL.isClickable = enabled
        valueContainerRL.isEnabled = enabled

        val color = ContextCompat.getColor(context, if (enabled) R.color.simon_black else R.color.simon_medium_grey)
        val valueLabel: TextView = findViewById(ViewIds.NA_CONFIG_MODULE_VALUE_LABEL)
        valueLabel.setTextColor(color)
        val unitsLabel: TextView = findViewById(ViewIds.NA_CONFIG_MODULE_UNITS_LABEL)
        unitsLabel.setTextColor(color)
    }
}
