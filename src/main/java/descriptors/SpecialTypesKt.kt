/*
 * Tests a KotlinType by combining two BuiltIns checks with one TypeUtils check.
 */
package descriptors

import ic.KotlinType
import ic.TypeUtils
import va.BuiltIns

fun KotlinType.isSpecialType(): Boolean {
    return BuiltIns.I0(this) && !TypeUtils.j(this) || BuiltIns.M0(this)
}
