/*
 * Config row that only displays text. Binding inflates the graphic-info layout into the module and
 * shows the config's defaultName in its text view. No click handler is set, so this row never
 * reports a selection.
 */
package com.selranex.walia.ui.advanceconfigcomponent

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.selranex.walia.R
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig

class GraphicInfoModule : BaseConfigModule {
    override fun getLayoutId(): Int = R.layout.advanced_config_graphic_info_module

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    /**
     * deviceConfig must be assigned before bindView, which reads its defaultName.
     */
    constructor(context: Context, deviceConfig: DeviceConfig, configModuleListener: ConfigModuleListener): this(context) {
        this.deviceConfig = deviceConfig
        this.configModuleListener = configModuleListener
        bindView()
    }

    fun bindView() {
        // Because the layout is attached to the module, configView refers to the module itself.
        configView = LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        val textMessage = findViewById<TextView>(ViewIds.advanced_config_graphic_info_text)
        textMessage.text = deviceConfig.defaultName
    }
}
