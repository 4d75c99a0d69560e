/*
 * Sorts elements into display categories. On construction it maps the given element's device type
 * and subtype to a DeviceCategory and, when a Context is given, loads that category's plural label
 * from resources. Other elements can then be checked against this card's category, so all elements
 * that resolve to the same category match one card.
 */
package app.elements.group

import android.content.Context
import com.selranex.walia.data.model.DeviceInfoModel.DeviceSubtype
import com.selranex.walia.data.model.DeviceInfoModel.DeviceType
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.Element

class ElementCard(context: Context?, private val element: Element) {
    var type: DeviceCategory = DeviceCategory.UNKNOWN
        private set
    var pluralLabel: String = ""
    init {
        type = determineCategory(element)
        // Without a Context the label stays empty, but the category is still resolved.
        context?.run {
            pluralLabel = getString(type.resIdPlural)
        }
    }

    /**
     * Example: MULTILEVEL with BLINDS gives BLINDS, while MULTILEVEL with any other unlisted
     * subtype gives NO_DEVICE. A null type, which every non-device element produces, also gives
     * NO_DEVICE. A non-null type that is not listed gives UNKNOWN.
     */
    private fun resolveCategory(type: DeviceType?, subtype: DeviceSubtype?) = when (type) {
        DeviceType.SOCKET ->    DeviceCategory.SOCKET
        DeviceType.MULTILEVEL -> when (subtype) {
                                    DeviceSubtype.DEFAULT -> DeviceCategory.DIMMER
                                    DeviceSubtype.BLINDS -> DeviceCategory.BLINDS
                                    DeviceSubtype.SLATS -> DeviceCategory.SLATS
                                    else -> DeviceCategory.NO_DEVICE
                               }
        DeviceType.SWITCH ->    DeviceCategory.GENERIC_SWITCH
        DeviceType.THERMOSTAT -> DeviceCategory.THERMOSTAT
        DeviceType.SENSOR ->    DeviceCategory.SENSORS
        null ->                 DeviceCategory.NO_DEVICE
        else ->                                                 DeviceCategory.UNKNOWN
    }

    private fun determineCategory(element: Element): DeviceCategory {
        val type: DeviceType?
        val subtype: DeviceSubtype?

        when(element.elementType) {
            ElementType.DEVICE -> {
                // This cast assumes a DEVICE element is a DeviceModel; any other class would throw
                // ClassCastException here.
                type = (element as DeviceModel).deviceInfoModel.deviceType
                subtype = element.deviceInfoModel.deviceSubtype
            }

            ElementType.EXPERIENCE -> {
                type = null
                subtype = null
            }

            else -> {
                type = null
                subtype = null
            }
        }

        return resolveCategory(type, subtype)
    }

    fun isCategory(element: Element): Boolean = (determineCategory(element) == type)
}
