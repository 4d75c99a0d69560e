/*
 * A singleton comparator that delegates to compareTo. Its reversed() returns the
 * ReverseNaturalOrder singleton rather than a new comparator.
 */
package app.util.ordering

@Suppress("UNCHECKED_CAST")
internal object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = ReverseNaturalOrder
}
