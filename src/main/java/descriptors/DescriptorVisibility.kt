/*
 * Base class for visibility kinds. Each kind has a name that toString returns, a public-API flag
 * and its own isVisible check, and normalize returns the kind itself unless a subclass overrides
 * it.
 */
package descriptors

import dc.d_2

abstract class DescriptorVisibility protected constructor(
    open val name: String,
    val isPublicAPI: Boolean
) {
    final override fun toString(): String = name

    protected open fun compareTo(visibility: DescriptorVisibility): Int? = DescriptorVisibilities.d(this, visibility)

    abstract fun isVisible(receiver: d_2, descriptor: q_2?, from: DeclarationDescriptor): Boolean

    open fun normalize(): DescriptorVisibility = this
}
