/*
 * Config row that reuses the button layout for a flow entry. The convenience constructor stores
 * the DeviceConfig and listener, then binds the view. Binding inflates the layout into the module,
 * labels the button from the flow's translation key or default name, and copies the flow's value
 * into deviceConfig.value. A click reports the whole config through
 * configModuleListener.onConfigSelected.
 */
package com.selranex.walia.ui.advanceconfigcomponent

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import app.ui.view.getStringByName
import com.selranex.walia.R
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig

class FlowConfigModule : BaseConfigModule {
    override fun getLayoutId(): Int = R.layout.advanced_config_button_module
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    /**
     * Fields are set before bindView, which dereferences the lateinit deviceConfig.
     */
    constructor(context: Context, deviceConfig: DeviceConfig, configModuleListener: ConfigModuleListener): this(context) {
        this.deviceConfig = deviceConfig
        this.configModuleListener = configModuleListener
        bindView()
    }

    fun bindView() {
        configView = LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        val buttonText = context.getStringByName(deviceConfig.flow?.translationKey, deviceConfig.flow?.defaultName)

        // Null when the config has no flow, so the selected config then carries a null value.
        deviceConfig.value = deviceConfig.flow?.value

        findViewById<Button>(ViewIds.io_detail_advanced_config_button).text = buttonText
        val button = findViewById<Button>(ViewIds.io_detail_advanced_config_button)
        button.setOnClickListener(FlowClickListener {
            configModuleListener?.onConfigSelected(deviceConfig)
        })
    }
}
