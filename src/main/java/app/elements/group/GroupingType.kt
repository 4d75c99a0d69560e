/*
 * Four grouping modes, each tied to a one-letter label string.
 */
package app.elements.group

/**
 * How the element lists are grouped; the label is what the preferences store ("R" for rooms).
 */
enum class GroupingType(val label: String) {
    ROOMS("R"),
    DEVICE_TYPES("T"),
    STATES("S"),
    NONE("N")
}
