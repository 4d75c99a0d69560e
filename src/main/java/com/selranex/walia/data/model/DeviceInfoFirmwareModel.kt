/*
 * Serializable firmware state. Both upgrade flags are required, firmwareVersion defaults to null
 * and additionalFirmwares defaults to an empty list.
 */
package com.selranex.walia.data.model

import java.io.Serializable

open class DeviceInfoFirmwareModel(
    open var firmwareVersion: String? = null,
    open var additionalFirmwares: ArrayList<String> = arrayListOf(),
    open var upgradeAvailable: Boolean,
    open var mandatoryUpgrade: Boolean
): Serializable
