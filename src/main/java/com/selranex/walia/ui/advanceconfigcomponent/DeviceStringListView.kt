/*
 * Binds a device setting that is either off or set to one of two string values: a switch turns it
 * on or off, and two checkboxes acting as a pair pick which value it takes. initViews reads value
 * and switchList from the shared deviceConfig, sets the widgets, then attaches listeners that
 * write the chosen value back into deviceConfig and pass it to configModuleListener. When the
 * device reports a new value, onConfigValueChanged copies it into deviceConfig and calls initViews
 * again, which reuses the inflated layout. setEnabled greys out or restores the controls without
 * touching the value.
 */
package com.selranex.walia.ui.advanceconfigcomponent

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.view.getStringByName
import org.jetbrains.anko.AnkoLogger
import com.selranex.walia.R
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfigValue
import com.selranex.walia.data.network.advanceconfigurations.StringListElement

class DeviceStringListView : BaseConfigModule, AnkoLogger {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    )

    /**
     * Constructor for use from code: the config, listener and user scale are assigned before
     * initViews, which reads deviceConfig straight away.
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

    override fun getLayoutId(): Int = R.layout.advance_config_switch_string_list_module

    /**
     * Can run more than once: the layout is inflated only on the first call, and later calls reset
     * the widget state and replace every listener.
     */
    fun initViews() {
        configView = configView ?:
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

        // A missing switchList gives an empty list, so only the title is bound. The switch and
        // checkboxes are wired only when there are exactly two options, the first being option 1
        // and the last option 2.
        val list = deviceConfig.switchList?.list ?: listOf()

        if (!list.isNullOrEmpty() && list.size == 2) {
            val option1Value: StringListElement = list.first()
            val option2Value: StringListElement = list.last()

            findViewById<TextView>(ViewIds.option1Name)
                .text = context.getStringByName(
                    list.first().translationKey,
                    list.first().defaultName
                )
            findViewById<TextView>(ViewIds.option2Name)
                .text = context.getStringByName(
                    list.last().translationKey,
                    list.last().defaultName
                )

            // The previous bind's listeners are removed first, so applying a reported value does
            // not report it back as a selection.
            findViewById<Switch>(ViewIds.configSwitch).setOnCheckedChangeListener(null)
            findViewById<CheckBox>(ViewIds.option1Check).setOnCheckedChangeListener(null)
            findViewById<CheckBox>(ViewIds.option2Check).setOnCheckedChangeListener(null)

            // The switch is on for any value other than valueFalse. For example, with valueFalse
            // "off" and options "low" and "high", value "high" turns the switch on, checks option
            // 2 and shows the selection row. A value matching none of the three turns the switch
            // on but leaves the checkboxes and row as they were.
            findViewById<Switch>(ViewIds.configSwitch).isChecked =
                    deviceConfig.value != deviceConfig.switchList?.valueFalse

            if (deviceConfig.value == deviceConfig.switchList?.valueFalse) {
                findViewById<Switch>(ViewIds.configSwitch).isChecked = false
                findViewById<LinearLayout>(ViewIds.selectionWrapper).visibility = View.GONE
            } else if (deviceConfig.value == option1Value.value) {
                findViewById<Switch>(ViewIds.configSwitch).isChecked = true
                findViewById<CheckBox>(ViewIds.option1Check).isChecked = true
                findViewById<CheckBox>(ViewIds.option2Check).isChecked = false
                findViewById<LinearLayout>(ViewIds.selectionWrapper).visibility = View.VISIBLE
            } else if (deviceConfig.value == option2Value.value) {
                findViewById<Switch>(ViewIds.configSwitch).isChecked = true
                findViewById<CheckBox>(ViewIds.option2Check).isChecked = true
                findViewById<CheckBox>(ViewIds.option1Check).isChecked = false
                findViewById<LinearLayout>(ViewIds.selectionWrapper).visibility = View.VISIBLE
            }



            // Turning the switch on always selects option 1, and turning it off hides the choices
            // and stores valueFalse; either way the config is reported. If option 1 was unchecked,
            // checking it here also fires its own listener, which reports the same selection
            // first.
            findViewById<Switch>(ViewIds.configSwitch)
                    .setOnCheckedChangeListener { buttonView, withSelector ->
                        if (withSelector) {
                            deviceConfig.value = option1Value.value
                            findViewById<CheckBox>(ViewIds.option1Check).isChecked = true
                            findViewById<CheckBox>(ViewIds.option2Check).isChecked = false
                            findViewById<LinearLayout>(ViewIds.selectionWrapper).visibility = View.VISIBLE
                        } else {
                            findViewById<LinearLayout>(ViewIds.selectionWrapper).visibility = View.GONE
                            deviceConfig.value = deviceConfig.switchList?.valueFalse
                        }
                        configModuleListener?.onConfigSelected(this.deviceConfig)
                    }



            // A click toggles the checkbox before this runs, so clicking an already checked option
            // unchecks it and this puts it back. One option therefore stays checked, like a radio
            // pair, and re-checking it runs the checked-change listener below again.
            findViewById<CheckBox>(ViewIds.option1Check)
                    .setOnClickListener {
                        if (!findViewById<CheckBox>(ViewIds.option1Check).isChecked) findViewById<CheckBox>(ViewIds.option1Check).isChecked = true
                    }

            // Only a change to checked acts: it clears option 2 and reports option 1's value. The
            // unchecking it causes reaches option 2's listener with false, so that listener
            // reports nothing.
            findViewById<CheckBox>(ViewIds.option1Check)
                    .setOnCheckedChangeListener { buttonView, withSelector ->
                        if (withSelector) {
                            findViewById<CheckBox>(ViewIds.option2Check).isChecked = false
                            deviceConfig.value = option1Value.value
                            this.configModuleListener?.onConfigSelected(this.deviceConfig)
                        }
                    }

            findViewById<CheckBox>(ViewIds.option2Check)
                    .setOnClickListener {
                        if (!findViewById<CheckBox>(ViewIds.option2Check).isChecked)
                                findViewById<CheckBox>(ViewIds.option2Check)
                                .isChecked = true
                    }

            findViewById<CheckBox>(ViewIds.option2Check)
                    .setOnCheckedChangeListener { buttonView, withSelector ->
                        if (withSelector) {
                            findViewById<CheckBox>(ViewIds.option1Check)
                                    .isChecked = false
                            deviceConfig.value = option2Value.value
                            this.configModuleListener?.onConfigSelected(this.deviceConfig)
                        }
                    }
        }
    }

    /**
     * The reported value and level replace those in deviceConfig before the rebind, so initViews
     * shows the device's current state.
     */
    override fun onConfigValueChanged(deviceConfigValue: DeviceConfigValue) {
        super.onConfigValueChanged(deviceConfigValue)
        deviceConfig.value = deviceConfigValue.value
        deviceConfig.level = deviceConfigValue.level
        initViews()
    }

    /**
     * Disables the switch and both checkboxes and greys the option labels; the stored value and
     * the listeners are left as they are.
     */
    override fun setEnabled(enabled: Boolean) {
        findViewById<Switch>(ViewIds.configSwitch).isEnabled = enabled
        findViewById<LinearLayout>(ViewIds.selectionWrapper).isClickable = enabled
        findViewById<LinearLayout>(ViewIds.selectionWrapper).isEnabled = enabled
        findViewById<TextView>(ViewIds.option1Name)
                .setTextColor(
                        if (enabled) ContextCompat.getColor(context, R.color.simon_black)
                        else ContextCompat.getColor(context, R.color.simon_medium_grey)
                )
        findViewById<TextView>(ViewIds.option2Name)
                .setTextColor(
                        if (enabled) ContextCompat.getColor(context, R.color.simon_black)
                        else ContextCompat.getColor(context, R.color.simon_medium_grey)
                )
        findViewById<CheckBox>(ViewIds.option1Check).isClickable = enabled
        findViewById<CheckBox>(ViewIds.option1Check).isEnabled = enabled
        findViewById<CheckBox>(ViewIds.option2Check).isClickable = enabled
        findViewById<CheckBox>(ViewIds.option2Check).isEnabled = enabled
    }
}
