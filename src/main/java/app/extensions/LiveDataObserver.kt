/*
 * Wraps a lambda as a LiveData Observer that rejects null: requireNotNull throws
 * IllegalArgumentException before body runs.
 */
package app.extensions

import androidx.lifecycle.Observer

internal class LiveDataObserver<T>(
        private val body: (T) -> Unit
) : Observer<T> {
    override fun onChanged(t: T) {
        requireNotNull(t)
        body(t)
    }
}
