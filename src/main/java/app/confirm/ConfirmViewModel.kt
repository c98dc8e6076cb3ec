/*
 * Collects the confirm form's name, email and repeated email as the user types, and sends each
 * outcome to the screen as a one-shot Event on validationEvents. The fields are checked only in
 * submit. When every check passes, the order goes to the CheckoutViewModel given to bindCheckout,
 * with the chosen language.
 */
package app.confirm

import android.util.Patterns
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import app.cards.LanguageCode
import basket.CheckoutViewModel
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.domain.model.UserInfo
import com.ralnetor.copenhagencard.feature.base.viewmodel.BaseViewModel
import com.ralnetor.copenhagencard.feature.base.viewmodel.Event

/**
 * The confirm step: the customer's name and email, checked on submit; the terms box gates paying.
 */
class ConfirmViewModel : BaseViewModel() {

    val validationEvents = MutableLiveData<Event<ValidationEvent>>()

    /**
     * bindCheckout must run before any submit that passes validation, or reading this lateinit
     * property throws.
     */
    private lateinit var checkout: CheckoutViewModel
    private var name = ""
    private var email = ""
    private var confirmEmail = ""
    /**
     * Orders are sent in English unless setLanguage picks another code.
     */
    private var language = LanguageCode.English

    fun bindCheckout(checkoutViewModel: CheckoutViewModel) {
        checkout = checkoutViewModel
    }

    fun updateName(name: String) {
        this.name = name
    }

    fun updateEmail(email: String) {
        this.email = email
    }

    fun updateConfirmEmail(confirmEmail: String) {
        this.confirmEmail = confirmEmail
    }

    fun setLanguage(languageCode: LanguageCode) {
        language = languageCode
    }

    fun setPaymentChecked(checked: Boolean) {
        validationEvents.value = Event(if (checked) ValidationEvent.EnableConfirm else ValidationEvent.DisableConfirm)
    }

    /** Opens the terms and conditions. */
    fun openTermsAndConditions() {
        validationEvents.value = Event(ValidationEvent.OpenLink(R.string.link_terms_and_conditions))
    }

    /** Every failed check shows its field error; with none, the order is submitted. */
    fun submit() {
        val errors = listOfNotNull(
            ValidationEvent.NameError.takeIf { name.isBlank() },
            ValidationEvent.EmailError.takeIf { !Patterns.EMAIL_ADDRESS.matcher(email).matches() },
            ValidationEvent.ConfirmEmailError.takeIf { confirmEmail != email }
        )
        // The errors are set one at a time; setValue delivers each to an active observer before
        // the next one replaces it.
        errors.forEach { validationEvents.value = Event(it) }
        if (errors.isEmpty()) checkout.submitOrder(UserInfo(name, email, language.code))
    }

    sealed class ValidationEvent {
        object NameError : ValidationEvent()
        object EmailError : ValidationEvent()
        object ConfirmEmailError : ValidationEvent()
        object EnableConfirm : ValidationEvent()
        object DisableConfirm : ValidationEvent()
        data class OpenLink(@StringRes val textId: Int) : ValidationEvent()
    }
}
