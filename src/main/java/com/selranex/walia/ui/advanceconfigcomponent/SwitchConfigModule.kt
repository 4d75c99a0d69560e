/*
 * Shows a two-state device setting as a switch, mapping the checked state to the config's
 * valueTrue and valueFalse strings. bindViews inflates the layout once, sets the label and syncs
 * the switch from deviceConfig.value. A toggle writes the matching value back and notifies the
 * listener. onConfigValueChanged copies value and level in and rebinds.
 */
package com.selranex.walia.ui.advanceconfigcomponent

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import app.ui.view.getStringByName
import com.selranex.walia.R
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfigValue

class SwitchConfigModule: BaseConfigModule {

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

    constructor(context: Context, deviceConfig: DeviceConfig, configModuleListener: ConfigModuleListener) : this(context) {
        this.deviceConfig = deviceConfig
        this.configModuleListener = configModuleListener
        bindViews()
    }


    override fun getLayoutId(): Int {
        return R.layout.advanced_config_switch_module
    }

    fun bindViews() {
        configView = configView ?: LayoutInflater.from(context).inflate(getLayoutId(), this, true)

        valueContainer = configView?.findViewById(R.id.device_config_value_container)
        loadingContainer = configView?.findViewById(R.id.device_config_loading_container)

        findViewById<TextView>(ViewIds.config_text).text = context.getStringByName(deviceConfig.translationKey, deviceConfig.defaultName)

        // The listener is detached while isChecked is set, so syncing from the config does not run
        // onSwitchCheckedChanged and report a change.
        findViewById<Switch>(ViewIds.config_switch).setOnCheckedChangeListener(null)
        // Checked only when the current value equals valueTrue; any other value, including
        // valueFalse, shows unchecked.
        findViewById<Switch>(ViewIds.config_switch).isChecked = deviceConfig.value == deviceConfig.switch?.valueTrue

        findViewById<Switch>(ViewIds.config_switch).setOnCheckedChangeListener {
                compoundButton, b ->
            onSwitchCheckedChanged(compoundButton, b)
        }
    }

    /**
     * Enables or disables only the switch; the module view's own enabled state is left as it is.
     */
    override fun setEnabled(isEnabled: Boolean) {
        findViewById<Switch>(ViewIds.config_switch).isEnabled = isEnabled
    }

    private fun onSwitchCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
        // If the config has no switch description, the value becomes null in both cases.
        deviceConfig.value = if(b){
            deviceConfig.switch?.valueTrue
        }else{
            deviceConfig.switch?.valueFalse
        }
        configModuleListener?.onConfigSelected(deviceConfig)
    }

    /**
     * Copies both value and level, then rebinds so the switch reflects the new value.
     */
    override fun onConfigValueChanged(deviceConfigValue: DeviceConfigValue) {
        super.onConfigValueChanged(deviceConfigValue)

        deviceConfig.value = deviceConfigValue.value
        deviceConfig.level = deviceConfigValue.level
        bindViews()
    }
}
