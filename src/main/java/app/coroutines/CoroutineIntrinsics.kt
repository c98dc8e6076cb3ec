package app.coroutines

/**
 * Exposes CoroutineMarker.COROUTINE_SUSPENDED through a plain function, typed only as Any.
 */
public fun getCOROUTINE_SUSPENDED(): Any = CoroutineMarker.COROUTINE_SUSPENDED
