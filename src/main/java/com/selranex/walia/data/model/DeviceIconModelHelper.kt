/*
 * Icon with a category that defaults to LIGHTS. Equality still compares only iconId, as inherited.
 */
package com.selranex.walia.data.model

class DeviceIconModelHelper(
    override var iconId: String,
    override var iconResourceId: Int,
    var iconCategory: DeviceIconCategory = DeviceIconCategory.LIGHTS
) : DeviceExperienceIcon(iconId, iconResourceId)
