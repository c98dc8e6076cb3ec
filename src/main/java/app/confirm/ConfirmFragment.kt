/*
 * Runs the checkout confirmation screen, which holds a basket list, name, email and repeated-email
 * fields, a terms checkbox, a questionnaire checkbox and a submit button. Field edits and checkbox
 * changes go into ConfirmViewModel and the shared CheckoutViewModel. Validation events coming back
 * put error messages on fields, scroll the form up, enable or disable the button, or open a link.
 * CheckoutViewModel also supplies the basket rows and the progress events that swap the button for
 * a progress bar. onViewCreated calls bindCheckout first, then sets up the observers, then the
 * listeners.
 */
package app.confirm

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import basket.CheckoutViewModel
import basket.CheckoutViewModel.CheckoutEvent
import com.ralnetor.copenhagencard.R
import app.binding.ConfirmScreenBinding as FragmentConfirmBinding
import com.ralnetor.copenhagencard.feature.base.viewmodel.ConsumableEvent
import app.cards.LanguageCode
import app.confirm.ConfirmViewModel.ValidationEvent
import app.error2.ErrorFragment
import app.extensions.hideKeyboard
import app.extensions.makeInvisible
import app.extensions.observeInFragment
import app.extensions.openUrl
import app.extensions.show
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Locale
import basketlist.BasketAdapter
import basketlist.BasketDivider
import basketlist.BasketRow

class ConfirmFragment : ErrorFragment(R.layout.fragment_confirm) {
    private val binding: FragmentConfirmBinding by viewBinding(FragmentConfirmBinding::bind)

    /**
     * Both view models come from Koin's sharedViewModel, which scopes them to the host activity,
     * so other fragments of that activity get the same instances.
     */
    private val confirmViewModel: ConfirmViewModel by sharedViewModel()

    private val sharedViewModel: CheckoutViewModel by sharedViewModel()

    /**
     * Consumes only ShowConfirmProgress. True shows the progress bar and hides the button, and
     * false does the reverse. Any other CheckoutEvent returns false, which reports it to handle as
     * not dealt with here.
     */
    private fun handleLoading(event: ConsumableEvent<out CheckoutEvent>) {
        event.handle {
            return@handle when (it) {
                is CheckoutEvent.ShowConfirmProgress -> {
                    if (it.showProgress) {
                        binding.pbConfirmProgressBar.show()
                        binding.btnToPayment.makeInvisible()
                    } else {
                        binding.pbConfirmProgressBar.makeInvisible()
                        binding.btnToPayment.show()
                    }
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    /**
     * Every validation event is reported as handled. A field error puts the message on the
     * matching input layout and scrolls the form to its start. The email and confirm-email errors
     * use the same message.
     */
    private fun handleValidation(event: ConsumableEvent<out ValidationEvent>) {
        event.handle {
            when (it) {
                ValidationEvent.NameError -> {
                    binding.tilUserName.also { layout ->
                        layout.error = getString(R.string.confirm_name_error)
                        layout.isErrorEnabled = true
                        scrollToTop()
                    }
                }
                ValidationEvent.EmailError -> {
                    binding.tilUserEmail.also { layout ->
                        layout.error = getString(R.string.confirm_email_error)
                        layout.isErrorEnabled = true
                        scrollToTop()
                    }
                }
                ValidationEvent.ConfirmEmailError -> {
                    binding.tilUserConfirmEmail.also { layout ->
                        layout.error = getString(R.string.confirm_email_error)
                        layout.isErrorEnabled = true
                        scrollToTop()
                    }
                }
                ValidationEvent.EnableConfirm -> {
                    binding.btnToPayment.isEnabled = true
                }
                ValidationEvent.DisableConfirm -> {
                    binding.btnToPayment.isEnabled = false
                }
                is ValidationEvent.OpenLink -> {
                    // The OpenLink string resource is opened as a URL; nothing happens while
                    // the fragment has no activity.
                    activity?.let { activity ->
                        val url = getString(it.textId)
                        activity.openUrl(url)
                    }
                }
            }
            return@handle true
        }
    }

    private fun bindListeners(){

        // The button starts disabled, and in this class only an EnableConfirm event turns it on.
        binding.btnToPayment.isEnabled = false
        binding.btnToPayment.setOnClickListener {
            // The keyboard is hidden only while the fragment is attached, but submit runs either
            // way.
            activity?.let { activity->
                activity.hideKeyboard()
            }
            confirmViewModel.submit()
        }
        binding.btnTermsAndConditions.setOnClickListener {
            confirmViewModel.openTermsAndConditions()
        }

        // The terms checkbox feeds ConfirmViewModel, while the questionnaire checkbox below feeds
        // the shared CheckoutViewModel.
        binding.cbTermsAndConditions.setOnCheckedChangeListener { buttonView, isChecked ->
            confirmViewModel.setPaymentChecked(isChecked)
        }

        binding.cbQuestionnaire.setOnCheckedChangeListener { buttonView, isChecked ->
            sharedViewModel.setSubscription(isChecked)
        }

        // Each field watcher clears its layout's error before every edit, then sends the whole
        // current text. For example, typing one letter into a name field that shows an error
        // removes the error and calls updateName with the full name.
        binding.tieUserName.addTextChangedListener(object: SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                confirmViewModel.updateName(s.toString())
            }
            override fun beforeTextChanged( s: CharSequence?, start: Int, count: Int, after: Int) {
                binding.tilUserName.isErrorEnabled = false
            }
        })

        binding.tieUserEmail.addTextChangedListener(object: SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                confirmViewModel.updateEmail(s.toString())
            }
            override fun beforeTextChanged( s: CharSequence?, start: Int, count: Int, after: Int) {
                binding.tilUserEmail.isErrorEnabled = false
            }
        })

        binding.tieUserConfirmEmail.addTextChangedListener(object: SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                confirmViewModel.updateConfirmEmail(s.toString())
            }
            override fun beforeTextChanged( s: CharSequence?, start: Int, count: Int, after: Int) {
                binding.tilUserConfirmEmail.isErrorEnabled = false
            }
        })
    }


    /**
     * A new BasketAdapter is built for every emitted list instead of the old one being updated.
     */
    private fun showItems(list: List<BasketRow>) {
        val adapter = BasketAdapter(false)
        adapter.setItems(list)
        binding.rvBasketList.also { view->
            view.adapter = adapter
            // The divider stays on the list, so a later emission adds no second one.
            if (view.itemDecorationCount == 0) view.addItemDecoration(BasketDivider(
                context = view.context,
                orientation= RecyclerView.VERTICAL
            ))
            view.setHasFixedSize(true)
            // With nested scrolling off, the list does not dispatch nested scroll events to a
            // scrolling parent.
            view.isNestedScrollingEnabled = false
        }
    }

    private fun scrollToTop() {
        binding.scrollView.smoothScrollTo(0,0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Links the confirm model to the shared checkout model before any observer or listener is
        // registered.
        confirmViewModel.bindCheckout(sharedViewModel)
        confirmViewModel.validationEvents.observeInFragment(this@ConfirmFragment) {
            handleValidation(it)
        }
        // Failures go to the inherited handleFailure.
        confirmViewModel.failures.observeInFragment(this@ConfirmFragment, ::handleFailure)
        sharedViewModel.basketRows.observeInFragment(this@ConfirmFragment) {
            this@ConfirmFragment.showItems(it)
        }
        sharedViewModel.events.observeInFragment(this@ConfirmFragment){
            handleLoading(it)
        }
        bindListeners()

        // The default locale's tag, for example "da-DK", is mapped to a LanguageCode by fromTag.
        val languageTag = Locale.getDefault().toLanguageTag()
        confirmViewModel.setLanguage(LanguageCode.fromTag(languageTag))
    }

    /**
     * Supplies an empty onTextChanged, so the field watchers above only implement the before and
     * after callbacks.
     */
    abstract class SimpleTextWatcher : TextWatcher{
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

}
