/*
 * Handles failure events in a bottom-sheet dialog: a GeneralError is logged and its stack trace
 * printed, and then any error is shown as a long toast.
 */
package app.error2

import android.widget.Toast
import com.ralnetor.copenhagencard.feature.base.viewmodel.Event
import app.logging.Logger
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralnetor.copenhagencard.domain.model.Error

open class ErrorBottomSheet : BottomSheetDialogFragment() {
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
        // requireContext() throws if the sheet is not attached, so call this only while it is
        // attached.
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }
}
