/*
 * Holds either a Success value or a Failure error, with helpers that branch on which one it is.
 * fold returns a result from the matching branch, handle runs side effects only, and onSuccess and
 * onFailure return the same instance so they can be chained.
 */
package com.ralnetor.copenhagencard.domain.model

/**
 * The result of an operation: a Success value or a Failure error.
 */
sealed class Outcome<out T, out E> {
    data class Success<out T>(val value: T) : Outcome<T, Nothing>()
    data class Failure<out E>(val error: E) : Outcome<Nothing, E>()

    fun <R> fold(success: (T) -> R, failure: (E) -> R): R = when (this) {
        is Success -> success(value)
        is Failure -> failure(error)
    }

    /**
     * Same as fold with Unit results.
     */
    fun handle(success: (T) -> Unit, failure: (E) -> Unit) = fold(success, failure)

    /**
     * Returns the receiver unchanged, so calls chain like onSuccess { }.onFailure { }.
     */
    fun onSuccess(action: (T) -> Unit): Outcome<T, E> = also { if (it is Success) action(it.value) }

    fun onFailure(action: (E) -> Unit): Outcome<T, E> = also { if (it is Failure) action(it.error) }

    companion object {
        fun <T> success(value: T): Outcome<T, Nothing> = Success(value)
        fun <E> failure(error: E): Outcome<Nothing, E> = Failure(error)
    }
}

/** fold under the names onSuccess and onFailure. */
fun <T, E, R> Outcome<T, E>.fold(onSuccess: (T) -> R, onFailure: (E) -> R): R = fold(success = onSuccess, failure = onFailure)
