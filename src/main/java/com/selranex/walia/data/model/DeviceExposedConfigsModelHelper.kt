/*
 * Mutable holder for the same five nullable configuration parts as DeviceExposedConfigsModel, plus
 * a deviceId that starts as an empty string. It is not Serializable.
 */
package com.selranex.walia.data.model

class DeviceExposedConfigsModelHelper {
    var beacon: DeviceExposedConfigsBeaconModel? = null
    var blockedModel: DeviceExposedConfigsBlockedModel? = null
    var fadeIn: DeviceExposedConfigsFadeInModel? = null
    var fadeOut: DeviceExposedConfigsFadeOutModel? = null
    var ledInRepose: DeviceExposedConfigsLedInReposeModel? = null
    var deviceId: String = ""
}
