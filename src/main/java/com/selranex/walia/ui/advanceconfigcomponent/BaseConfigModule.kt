/*
 * Abstract LinearLayout base for advanced-configuration rows. Subclasses supply a layout through
 * getLayoutId, set deviceConfig and configModuleListener, and may fill configView, valueContainer
 * and loadingContainer. showLoading and onConfigValueChanged switch between a loading view and a
 * value view. valueToStep and stepToValue convert between a numeric config value and an integer
 * step index.
 */
package com.selranex.walia.ui.advanceconfigcomponent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import java.math.BigDecimal
import java.math.RoundingMode
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfigValue

abstract class BaseConfigModule : LinearLayout {
    /**
     * lateinit: getConfigId throws if it runs before a subclass assigns this.
     */
    protected lateinit var deviceConfig: DeviceConfig
    protected var configModuleListener: ConfigModuleListener? = null
    protected var valueContainer: View? = null
    protected var loadingContainer: View? = null
    protected var configView: View? = null

    protected var userScale: String = ""

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    abstract fun getLayoutId(): Int

    private fun showValueContainer() {
        loadingContainer?.visibility = View.GONE
        valueContainer?.visibility = View.VISIBLE
    }

    private fun showLoadingContainer() {
        loadingContainer?.visibility = View.VISIBLE
        valueContainer?.visibility = View.GONE
    }

    /**
     * Decimal arithmetic avoids binary rounding, and the result is truncated toward zero. For min
     * 10, step 0.5 and value 11.3, (11.3 − 10) / 0.5 = 2.6 gives 2. A step of 0 throws
     * ArithmeticException.
     */
    protected fun valueToStep(min: Double, step: Double, value: Double): Int {
        return BigDecimal.valueOf(value).subtract(BigDecimal.valueOf(min))
            .divide(BigDecimal.valueOf(step), 0, RoundingMode.DOWN).toInt()
    }

    /**
     * Plain double arithmetic. Step 2 with min 10 and step 0.5 gives 11.0, so a round trip through
     * valueToStep lands on the lower grid point.
     */
    protected fun stepToValue(min: Double, step: Double, value: Int): Double {
        return (value * step) + min
    }

    fun showLoading() {
        showLoadingContainer()
    }

    /**
     * Overrides that call super get the value view shown and any running animation on configView
     * stopped.
     */
    open fun onConfigValueChanged(deviceConfigValue: DeviceConfigValue) {
        showValueContainer()
        configView?.clearAnimation()
    }

    fun getConfigId(): String {
        return deviceConfig.id
    }

    interface ConfigModuleListener {
        fun onConfigSelected(deviceConfig: DeviceConfig)
    }
}
