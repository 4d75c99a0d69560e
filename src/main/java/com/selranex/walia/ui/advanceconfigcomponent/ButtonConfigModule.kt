/*
 * Config row showing a single button. The convenience constructor stores the DeviceConfig and
 * listener, then binds the view. Binding inflates the button layout into the module, labels the
 * button from the config's button translation key or default name, and copies the button's value
 * into deviceConfig.value. Clicks go to configModuleListener.onConfigSelected. showIndicator
 * reveals an indicator view from the same layout.
 */
package com.selranex.walia.ui.advanceconfigcomponent

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import app.ui.view.getStringByName
import com.selranex.walia.R
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig

class ButtonConfigModule : BaseConfigModule {
    override fun getLayoutId(): Int = R.layout.advanced_config_button_module

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    /**
     * Both fields are assigned before bindView because binding reads the lateinit deviceConfig.
     */
    constructor(context: Context, deviceConfig: DeviceConfig, configModuleListener: ConfigModuleListener): this(context) {
        this.deviceConfig = deviceConfig
        this.configModuleListener = configModuleListener
        bindView()
    }

    fun bindView() {
        // With attachToRoot true, inflate returns the root, so configView is this module itself.
        configView = LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        val buttonText = context.getStringByName(deviceConfig.button?.translationKey, deviceConfig.button?.defaultName)

        // The listener later receives the config carrying the button's value, or null when the
        // config has no button.
        deviceConfig.value = deviceConfig.button?.value

        val button = findViewById<Button>(ViewIds.io_detail_advanced_config_button)
        button.text = buttonText
        button.setOnClickListener(ButtonClickListener {
            configModuleListener?.onConfigSelected(deviceConfig)
        })
    }

    /**
     * Works only after bindView has inflated the layout containing the indicator.
     */
    fun showIndicator() {
        findViewById<View>(ViewIds.advanced_config_indicator).visibility = VISIBLE
    }
}
