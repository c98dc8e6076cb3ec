@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Returns the receiver unchanged when it is not a ContinuationImpl or intercepted() yields null.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> Continuation<T>.intercepted(): Continuation<T> =
	((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>
