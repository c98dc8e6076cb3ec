package app.coroutines

/**
 * Exposes COROUTINE_SUSPENDED through a plain function, typed only as Any.
 */
public fun getCOROUTINE_SUSPENDED(): Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
