/*
 * A singleton comparator that uses each value's own compareTo; reversed() returns the
 * ReverseOrderComparator singleton.
 */
package app.compare

import java.util.Comparator

internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int =
        a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> =
        ReverseOrderComparator
}
