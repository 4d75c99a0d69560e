/*
 * Tags each list row; ElementGroupItem splits rows on EXPERIENCE.
 */
package app.elements.group

/**
 * The kinds of entry the element lists show.
 */
enum class ElementType {
    DEVICE,
    HEADER,
    EXPERIENCE,
    VIRTUAL,
    ALL
}
