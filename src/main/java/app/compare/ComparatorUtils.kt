/*
 * Helpers for null-aware comparison and for a shared natural-order comparator.
 */
package app.compare

internal object ComparatorUtils {
    @Suppress("UNCHECKED_CAST")
    fun <T : Comparable<*>> compareNullsFirst(a: T?, b: T?): Int = when {
        // The identity check makes two nulls equal; a null sorts before any value, e.g. (null, 5)
        // gives -1.
        a === b -> 0
        a == null -> -1
        b == null -> 1
        else -> (a as Comparable<Any>).compareTo(b)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Comparable<T>> naturalOrder(): Comparator<T> =
        NaturalOrderComparator as Comparator<T>
}
