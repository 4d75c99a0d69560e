/*
 * Serializable base model for a room element with id, room, icon, name and type, plus display
 * flags. Equality uses only id, roomId, icon and name. Two elements that differ only in type,
 * visibility, selection, enabled state, cellPosition or header therefore compare equal.
 */
package com.selranex.walia.data.model

import app.elements.group.ElementType
import java.io.Serializable

open class Element(open var id: String,
              open var roomId: String?,
              open var icon: String?,
              open var name: String?,
              var elementType: ElementType,
              open var visible: Boolean,
              var selectedToExperience: Boolean = false,
              var elementEnabled: Boolean = true): Serializable {

    var cellPosition: String? = null
    var header: String? = null

    override fun equals(other: Any?): Boolean {
        if (other !is Element) {
            return false
        }

        return this.id == other.id
                && this.roomId == other.roomId
                && this.icon == other.icon
                && this.name == other.name
    }

    /**
     * Hashes the same four fields as equals, with multiplier 31, and null fields add 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (roomId?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }
}
