/*
 * A singleton comparator that swaps the arguments to compareTo for descending order; reversed()
 * returns NaturalOrderComparator.
 */
package app.compare

import java.util.Comparator

internal object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int =
        b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> =
        NaturalOrderComparator
}
