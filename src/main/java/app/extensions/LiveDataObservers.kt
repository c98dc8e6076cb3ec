/*
 * Registers a lambda as a LiveData observer that rejects null values. The observer is bound either
 * to a fragment's view lifecycle or to any lifecycle owner, so it is removed when that owner is
 * destroyed.
 */
package app.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T, LD : LiveData<T>> Fragment.observeInFragment(liveData: LD, body: (T) -> Unit) {
    // viewLifecycleOwner throws when the fragment has no view, so this must be called between
    // onCreateView and onDestroyView.
    liveData.observe(viewLifecycleOwner, LiveDataObserver(body))
}

fun <T, LD : LiveData<T>> LifecycleOwner.observeInLifecycleOwner(liveData: LD, body: (T) -> Unit) {
    liveData.observe(this, LiveDataObserver(body))
}

fun <T> LiveData<T>.observeInFragment(fragment: Fragment, body: (T) -> Unit) = fragment.observeInFragment(this, body)
