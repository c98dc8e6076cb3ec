package app.coroutines

import oe.d
import qe.c

/**
 * Returns the receiver unchanged when it is not a c or i() yields null.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> d<T>.intercepted(): d<T> =
	((this as? c)?.i() ?: this) as d<T>
