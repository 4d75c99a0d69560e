/*
 * Exposes isSpecialType to Java callers as a static method through @JvmStatic.
 */
package descriptors

import ic.KotlinType

object SpecialTypeChecks {
    @JvmStatic
    fun isSpecialType(type: KotlinType): Boolean {
        return type.isSpecialType()
    }
}
