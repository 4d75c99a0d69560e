/*
 * Serializable room record whose equals and hashCode compare only key; a null key hashes to 0.
 */
package models

import java.io.Serializable

class RoomItem(
		val key: String? = "#noRoomKey",
		val name: String = "",
		val type: String = "",
		val enabled: Boolean = false): Serializable {

	override fun equals(other: Any?): Boolean {
		return other is RoomItem && other.key == key
	}

	override fun hashCode(): Int {
		return key?.hashCode() ?: 0
	}

}
