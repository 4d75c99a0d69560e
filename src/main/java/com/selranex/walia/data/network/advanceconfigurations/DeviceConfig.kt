/*
 * Describes one device control: its id, type, display name, magnitude and unit, its current value
 * and level, and optional settings for each control kind.
 */
package com.selranex.walia.data.network.advanceconfigurations

/**
 * Only value and level are var, so they can be changed after construction. Every control-kind
 * setting defaults to null, so one instance may carry several kinds or none.
 */
data class DeviceConfig(
    val id: String = "",
    val type: String = "",
    val icon: Int? = null,
    val defaultName: String = "",
    val translationKey: String? = null,
    val magnitude: String = "",
    val unit: String = "",
    var value: String? = null,
    var level: Double? = null,
    val switch: DeviceSwitchConfig? = null,
    val slider: DeviceSliderConfig? = null,
    val switchSlider: DeviceSwitchSliderConfig? = null,
    val switchList: DeviceSwitchListConfig? = null,
    val numeric: DeviceNumericConfig? = null,
    val numericList: ArrayList<NumericListElement>? = null,
    val stringList: ArrayList<StringListElement>? = null,
    val button: DeviceButtonConfig? = null,
    val flow: DeviceFlowConfig? = null,
) {
    /**
     * Builds a multi-line debug text that prints magnitude under the label alertType and leaves
     * out icon, level, switch, button and flow.
     */
    override fun toString(): String {
        return "\nid: $id, " +
                "\ntype: $type, " +
                "\ndefaultName: $defaultName" +
                "translationKey: $translationKey" +
                "alertType: $magnitude" +
                "unit: $unit" +
                "value: $value, " +
                "\nslider: $slider" +
                "switchSlider: $switchSlider" +
                "switchList: $switchList" +
                "numeric: $numeric" +
                "numericList: $numericList" +
                "stringList: $stringList"
    }
}
