/*
 * Shows one numeric device setting as a tappable row that displays the device level in the user's
 * scale and lets the user type a new one. initView derives the magnitude, unit and scale from the
 * DeviceConfig and builds two identical constraint sets: one stays in the device's scale and the
 * other is converted to the user's scale. It converts the stored level into the user's scale and
 * shows it. The row's click opens an input dialog; the entry is fitted to the user-scale
 * constraints, shown, converted back to the device scale, written to deviceConfig.level and
 * reported through configModuleListener.
 */
package com.selranex.walia.ui.advanceconfigcomponent

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import app.dialog.AppDialogs
import app.ui.view.getStringByName
import com.selranex.walia.R
import com.selranex.walia.data.model.MagnitudeValue
import com.selranex.walia.data.model.MagnitudeValueConstraints
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig
import com.selranex.walia.ui.base.view.ContentListener
import org.jetbrains.anko.AnkoLogger

class NumericValueConfigModule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseConfigModule(context, attrs, defStyleAttr), AnkoLogger {

    /**
     * Uses the same layout as PickerValueConfigModule, so both share the name, value and
     * picker-row view ids.
     */
    override fun getLayoutId(): Int = R.layout.advanced_config_picker_value_module

    constructor(context: Context,
                deviceConfig: DeviceConfig,
                configModuleListener: BaseConfigModule.ConfigModuleListener,
                userScale: String) : this(context) {
        this.deviceConfig = deviceConfig
        this.configModuleListener = configModuleListener
        this.userScale = userScale
        // Runs last because initView reads deviceConfig, configModuleListener and userScale
        // assigned just above.
        initView()
    }

    fun initView() {
        // Inflated with attachToRoot true, so the findViewById calls below find the children
        // inside this module.
        configView = LayoutInflater.from(context).inflate(getLayoutId(), this, true)

        val nameLabel: TextView = findViewById(ViewIds.NA_CONFIG_MODULE_NAME_LABEL)
        val stringKey = deviceConfig.translationKey

        nameLabel.text = context.getStringByName(stringKey, deviceConfig.defaultName)

        val magnitudeId = app.magnitude.UnitConverter.parseMagnitudeId(deviceConfig.magnitude)
        // When parseUnitId returns null, the unit falls back to the magnitude's default unit.
        val unitId = app.magnitude.UnitConverter.parseUnitId(deviceConfig.unit)
            ?: app.magnitude.UnitConverter.getDefaultUnit(magnitudeId)

        // scaleInfo may be null; every scaleId below then becomes ScaleId.UNKNOWN.
        val scaleInfo = app.magnitude.UnitConverter.findScaleForUnit(magnitudeId, unitId)

        val userScaleId = app.magnitude.UnitConverter.parseScaleId(userScale)

        // Stays in the device's scale and is used only at the end of the dialog callback to
        // convert user input back. Missing numeric fields default to resolution 1.0, precision 0
        // and a range of 0.0 to 100.0.
        val constraints = MagnitudeValueConstraints(
            magnitudeId = magnitudeId,
            scaleId = scaleInfo?.scaleId ?: com.selranex.walia.data.enums.ScaleId.UNKNOWN,
            unitId = unitId,
            resolution = deviceConfig.numeric?.resolution ?: 1.0,
            precision = deviceConfig.numeric?.precision ?: 0,
            min = deviceConfig.numeric?.min ?: 0.0,
            max = deviceConfig.numeric?.max ?: 100.0
        )

        // Built as a separate object so that convertConstraints below rescales only this copy and
        // leaves constraints in the device's scale.
        val convertedConstraints = MagnitudeValueConstraints(
            magnitudeId = magnitudeId,
            scaleId = scaleInfo?.scaleId ?: com.selranex.walia.data.enums.ScaleId.UNKNOWN,
            unitId = unitId,
            resolution = deviceConfig.numeric?.resolution ?: 1.0,
            precision = deviceConfig.numeric?.precision ?: 0,
            min = deviceConfig.numeric?.min ?: 0.0,
            max = deviceConfig.numeric?.max ?: 100.0
        )

        // From here on, the label and the dialog work against this user-scale copy.
        convertedConstraints.convertConstraints(userScaleId)

        // A var because the dialog callback replaces it, so the next dialog opens prefilled with
        // the last accepted value; a null level starts at 0.0.
        var newDeviceValue: MagnitudeValue = MagnitudeValue(
            deviceConfig.level ?: 0.0,
            magnitudeId = magnitudeId,
            scaleId = scaleInfo?.scaleId ?: com.selranex.walia.data.enums.ScaleId.UNKNOWN,
            unitId = unitId

        )

        // Converts the device level into the user's scale in place before it is displayed.
        newDeviceValue.convertWithConstraints(convertedConstraints)

        setValueText(newDeviceValue, convertedConstraints)

        val valueContainerRL: RelativeLayout = findViewById(ViewIds.NA_CONFING_MODULE_PICKER_RL)

        // The lambda reads newDeviceValue when the row is clicked, not when the listener is set,
        // so each dialog shows the current value.
        valueContainerRL.setOnClickListener(FunctionClickListener {
            AppDialogs.showInputDialog(
                context = context,
                inputType = 2,
                title = deviceConfig.defaultName,
                currentValue = newDeviceValue.getStringLabel(convertedConstraints.precision),
                dialogActionListener = object : ContentListener {
                    override fun onRefresh() {
                    }
                    override fun onItemSelected(input: Any) {
                        val numericValue = (input as String).toDoubleOrNull() ?: return
                        var newValue = MagnitudeValue(
                            numericValue,
                            convertedConstraints.magnitudeId,
                            convertedConstraints.scaleId,
                            convertedConstraints.unitId
                        )
                        // Fits the entry to the user-scale constraints before it is shown or
                        // stored.
                        newValue.adjustToConstraints(convertedConstraints)
                        newDeviceValue = newValue

                        setValueText(newDeviceValue, convertedConstraints)

                        // Convert the entered value back to the device's scale before storing it
                        newValue = MagnitudeValue(
                            newDeviceValue.value,
                            newDeviceValue.magnitudeId,
                            newDeviceValue.scaleId,
                            newDeviceValue.unitId
                        )
                        // Converting a fresh copy keeps newDeviceValue in the user's scale for the
                        // next dialog, while only the copy moves to the device's scale.
                        newValue.convertWithConstraints(constraints)

                        // The stored level is always in the device's scale, and the listener is
                        // called after every accepted entry.
                        deviceConfig.level = newValue.value
                        configModuleListener?.onConfigSelected(deviceConfig)
                    }
                }
            )
        })
    }

    /**
     * Looks the label up on each call and formats the value with the precision of the constraints
     * it is given.
     */
    private fun setValueText(value: MagnitudeValue, constraints: MagnitudeValueConstraints) {
        val valueLabel: TextView = findViewById(ViewIds.NA_CONFIG_MODULE_VALUE_LABEL)
        valueLabel.text = value.getString(context, constraints.precision)
    }
}
