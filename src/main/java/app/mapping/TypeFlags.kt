/*
 * Immutable flags describing a type, with optional parent flags for in, invariant and out
 * variance. Instances come only from the companion presets or from makeFlexible, since the
 * constructor is private. effectiveProjection resolves the parent flags for a given variance and
 * returns the same flags when none is set, so repeated calls walk a preset's chain of parents one
 * level at a time.
 */
package app.mapping

import variance.CheckedListenerAdapter

class TypeFlags private constructor(
    val nullable: Boolean = true,
    val flexible: Boolean = true,
    val annotated: Boolean = false,
    private val spreadable: Boolean = false,
    private val dynamic: Boolean = false,
    private val outProjection: TypeFlags? = null,
    val raw: Boolean = true,
    private val inProjection: TypeFlags? = outProjection,
    private val invariantProjection: TypeFlags? = outProjection
) {
    companion object {
        val DEFAULT = TypeFlags()
        val FLEXIBLE = TypeFlags(flexible = true)
        /**
         * Non-nullable, non-flexible flags whose parent is DEFAULT for every variance.
         */
        val WITH_DEFAULT_PARENT =
            TypeFlags(
                nullable = false,
                outProjection = DEFAULT,
                flexible = false
            )
        val FLEXIBLE_NULLABLE_WITH_DEFAULT_PARENT =
            TypeFlags(nullable = false, flexible = true, outProjection = DEFAULT)
        val SPREADABLE_NULLABLE_WITH_DEFAULT_PARENT =
            TypeFlags(spreadable = true, outProjection = DEFAULT)
        val NON_RAW_SPREADABLE_NULLABLE_WITH_DEFAULT_PARENT =
            TypeFlags(spreadable = true, outProjection = DEFAULT, raw = false)
        /**
         * Two levels deep: one effectiveProjection call yields annotated flags, and a second call
         * on those yields DEFAULT.
         */
        val ANNOTATED_WITH_ANNOTATED_PARENT =
            TypeFlags(
                nullable = false,
                annotated = true,
                outProjection = TypeFlags(annotated = true, outProjection = DEFAULT)
            )
    }

    // Falls back to these flags when no projection is set for the variance.
    fun effectiveProjection(effectiveVariance: CheckedListenerAdapter): TypeFlags = when (
        effectiveVariance
    ) {
        // DEFAULT has no projections, so it resolves to itself for every variance.
        CheckedListenerAdapter.IN_VARIANCE -> inProjection ?: this
        CheckedListenerAdapter.INVARIANT -> invariantProjection ?: this
        else -> outProjection ?: this
    }

    /**
     * Arguments are positional and must follow the constructor order; only flexible changes, and
     * it is set to true.
     */
    fun makeFlexible(): TypeFlags = TypeFlags(
        nullable, true, annotated, spreadable, dynamic, outProjection, raw, inProjection, invariantProjection
    )
}
