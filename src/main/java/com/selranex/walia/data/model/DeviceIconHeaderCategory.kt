/*
 * Wraps a DeviceIconCategory as an IconModelHelper, the same base type DeviceExperienceIcon uses.
 */
package com.selranex.walia.data.model

class DeviceIconHeaderCategory(
    val category: DeviceIconCategory
): IconModelHelper()
