/*
 * Shows one device setting whose allowed values come from a list, and lets the user pick one in a
 * bottom-sheet picker. The full constructor stores the fragment, config and listener, then calls
 * bindViews. bindViews inflates the layout, fills in the title and the current value's label,
 * builds the picker entries and wires a tap on the row to open the sheet. The chosen value comes
 * back through onConfigValueChanged, which writes it into the shared deviceConfig, refreshes the
 * label and reports the config to the listener.
 */
package com.selranex.walia.ui.advanceconfigcomponent

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.experience.ConfigPickerFragment
import app.ui.view.getStringByName
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceConfigPickerValue
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfigValue

class ComboPickerConfigModule: BaseConfigModule {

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
     * Only this constructor sets callingFragment and binds the views; callingFragment must be set
     * before a tap opens the sheet.
     */
    constructor(context: Context, callingFragment: Fragment, deviceConfig: DeviceConfig, configModuleListener: BaseConfigModule.ConfigModuleListener) : this(context) {
        this.callingFragment = callingFragment
        this.deviceConfig = deviceConfig
        this.configModuleListener = configModuleListener
        bindViews()
    }

    private lateinit var callingFragment: Fragment
    private var values = arrayListOf<DeviceConfigPickerValue>()

    override fun getLayoutId(): Int {
        return R.layout.advanced_config_picker_combo_module
    }

    fun bindViews() {
        configView = LayoutInflater.from(context).inflate(getLayoutId(), this, true)

        valueContainer = configView?.findViewById(R.id.device_config_value_container)
        loadingContainer = configView?.findViewById(R.id.device_config_loading_container)

        findViewById<TextView>(ViewIds.config_title).text = context.getStringByName(deviceConfig.translationKey, deviceConfig.defaultName)
        findViewById<TextView>(ViewIds.config_text).text = getValueLabel()

        // The entries are built once here, so the picker shows the list as it was at binding time.
        values = getValues()
        findViewById<LinearLayout>(ViewIds.io_detail_advanced_config_value_container).setOnClickListener(ActionClickListener {
            showValuesSheet()
        })
    }

    private fun showValuesSheet() {
        val title = context.getStringByName(deviceConfig.translationKey, deviceConfig.defaultName)
        // A null current value is passed as an empty string, so the picker always receives a
        // non-null selection.
        val selectedValue = DeviceConfigPickerValue(deviceConfig.id, deviceConfig.value?:"")
        val configValuesBottomSheetFragment = ConfigPickerFragment.newInstance(title, selectedValue, values, "")
        // The picker reports its result back to callingFragment as its target.
        configValuesBottomSheetFragment.setTargetFragment(callingFragment, 3)
        // If callingFragment has no fragment manager, the tap does nothing.
        callingFragment.fragmentManager?.let {
            configValuesBottomSheetFragment.show(it, "ConfigValuesBottomSheetFragment")
        }
    }
    override fun onConfigValueChanged(deviceConfigValue: DeviceConfigValue) {
        super.onConfigValueChanged(deviceConfigValue)

        deviceConfig.value = deviceConfigValue.value
        findViewById<TextView>(ViewIds.config_text).text = getValueLabel()
        configModuleListener?.onConfigSelected(deviceConfig)
    }

    /**
     * Returns the translated name of the first stringList entry whose value equals the current
     * value. With no list or no match, it falls back to the config's own title.
     */
    private fun getValueLabel(): String {
        deviceConfig.stringList?.forEach {
            if(it.value == deviceConfig.value){
                return context.getStringByName(it.translationKey, it.defaultName)
            }
        }
        return context.getStringByName(deviceConfig.translationKey, deviceConfig.defaultName)
    }

    /**
     * Makes one picker entry per stringList entry, each tagged with the config id. A missing list
     * gives an empty picker.
     */
    private fun getValues(): ArrayList<DeviceConfigPickerValue> {
        val values = arrayListOf<DeviceConfigPickerValue>()
        deviceConfig.stringList?.forEach {
            values.add(DeviceConfigPickerValue(deviceConfig.id,it.value, context.getStringByName(it.translationKey, it.defaultName)))
        }
        return values
    }
}
