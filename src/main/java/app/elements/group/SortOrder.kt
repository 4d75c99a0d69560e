/*
 * Sort settings handed to each group's applyOrder; the defaults are alphabetical, ascending and
 * experiences first.
 */
package app.elements.group

open class SortOrder(
    val type: SortType = SortType.ALPHABETICALLY,
    val ascending: Boolean = true,
    val priority: SortPriority = SortPriority.EXPERIENCES_FIRST
) {
    enum class SortType {
        ALPHABETICALLY, TYPE, CONSUMPTION, USAGE
    }

    enum class SortPriority {
        EXPERIENCES_FIRST, DEVICES_FIRST, MIXED
    }
}
