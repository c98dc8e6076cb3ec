/*
 * Base fragment that inflates the given layout and handles failure events: a GeneralError is
 * logged and its stack trace printed, and then any error is shown as a long toast.
 */
package app.error2

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.ralnetor.copenhagencard.feature.base.viewmodel.Event
import app.logging.Logger
import com.ralnetor.copenhagencard.domain.model.Error

open class ErrorFragment(private val layoutId: Int) : Fragment(layoutId) {
    fun handleFailure(errorEvent: Event<out Error>) {
        errorEvent.handle {
            if (it is Error.GeneralError) {
                Logger.log("Faced an error: " + it.exception)
                it.exception.printStackTrace()
            }
            this.showToast("Faced an error: " + it + '.')
            true
        }
    }

    fun showToast(text: String) {
        // requireContext() throws if the fragment is detached.
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }
}
