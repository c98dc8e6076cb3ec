/*
 * Shows a failed event to the user as a long toast. When the error is a GeneralError, it first
 * logs the error and prints its stack trace. When the activity is created, it also turns Firebase
 * in-app messages back on and fires the show_message trigger.
 */
package app.error2

import android.os.Bundle
import android.widget.Toast
import com.ralnetor.copenhagencard.feature.base.viewmodel.Event
import app.logging.Logger
import com.ralnetor.copenhagencard.domain.model.Error
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.inappmessaging.FirebaseInAppMessaging

open class ErrorActivity : AppCompatActivity() {
    fun handleFailure(errorEvent: Event<out Error>) {
        errorEvent.handle {
            if (it is Error.GeneralError) {
                Logger.log("Faced an error: " + it.exception)
                it.exception.printStackTrace()
            }
            // Every error reaches the toast, whether or not it is a GeneralError, and the handler
            // lambda then returns true.
            this.showToast("Faced an error: " + it + '.')
            true
        }
    }

    fun showToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false)
        FirebaseInAppMessaging.getInstance().triggerEvent("show_message")
    }
}
