package app.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Uses the view's lifecycle, so call it only after the fragment's view exists.
 */
fun <T, LD : LiveData<T>> Fragment.observe(liveData: LD, body: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner, LiveDataObserver(body))
}

fun <T, LD : LiveData<T>> LifecycleOwner.observe(liveData: LD, body: (T) -> Unit) {
    liveData.observe(this, LiveDataObserver(body))
}
