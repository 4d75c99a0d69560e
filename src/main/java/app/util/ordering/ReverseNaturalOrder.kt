/*
 * A singleton comparator that swaps the arguments to compareTo. Its reversed() returns
 * NaturalOrder, so the two objects pair up.
 */
package app.util.ordering

@Suppress("UNCHECKED_CAST")
internal object ReverseNaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
