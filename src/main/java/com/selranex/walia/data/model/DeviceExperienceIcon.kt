/*
 * Serializable icon entry that is also an IconModelHelper, identified by its iconId.
 */
package com.selranex.walia.data.model

import java.io.Serializable

open class DeviceExperienceIcon(
    open var iconId: String,
    open var iconResourceId: Int
): IconModelHelper(), Serializable {

    /**
     * Equality uses only iconId, so icons that differ only in iconResourceId are equal. hashCode
     * matches this.
     */
    override fun equals(other: Any?): Boolean {
        return other is DeviceExperienceIcon && other.iconId == iconId
    }

    override fun hashCode(): Int {
        return iconId.hashCode()
    }
}
