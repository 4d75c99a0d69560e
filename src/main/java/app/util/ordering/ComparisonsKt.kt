/*
 * Compares nullable values with null ordered first, and exposes one shared natural-order
 * comparator cast to any Comparable type.
 */
package app.util.ordering

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
inline fun <T> compareValues(a: T?, b: T?): Int where T : Comparable<*> {
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    return (a as Comparable<Any>).compareTo(b)
}

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrder as Comparator<T>
