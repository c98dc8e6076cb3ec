package com.ralnetor.copenhagencard.feature.base.viewmodel

/**
 * A value for a LiveData observer that is acted on once: after it was consumed, a re-delivery of
 * the same event (e.g. after a configuration change) does nothing.
 */
open class ConsumableEvent<out T>(private val content: T) {

    var isConsumed = false
        private set

    /** A block that answers false leaves the event for the next observer; any other block consumes it. */
    fun consume(block: (T) -> Any?) {
        handle { block(it) != false }
    }

    /**
     * The event counts as consumed only when [block] returns true.
     */
    fun handle(block: (T) -> Boolean) {
        if (!isConsumed) isConsumed = block(content)
    }
}

typealias Event<T> = ConsumableEvent<T>
