/*
 * The screen where a voucher code is typed and redeemed. startWithVoucher puts a code into the
 * intent, and setupListeners copies it into the input. The redeem button sends the current text to
 * RedeemViewModel. The events the view model emits drive the screen: a loading swap between the
 * progress bar and the button, an error dialog with a message chosen by error type, a success
 * dialog that leads to MainActivity, or an inline missing-code error. The dialog field holds the
 * most recently shown dialog so that its buttons can dismiss it.
 */
package com.ralnetor.copenhagencard.feature.redeem

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import app.binding.ActivityRedeemBinding
import app.binding.DialogRedeemFailedBinding
import app.binding.DialogRedeemSuccessfulBinding
import app.error2.ErrorActivity
import app.extensions.makeInvisible
import app.extensions.observeInLifecycleOwner
import app.extensions.show
import viewmodel.RedeemViewModel
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.feature.main.MainActivity
import com.ralnetor.copenhagencard.feature.main.receive.ReceiveCardActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class RedeemActivity : ErrorActivity() {
  companion object {
    /**
     * This is the intent extra key the voucher string travels under.
     */
    private const val EXTRA_REDEEM_VOUCHER = "redeem_voucher_key"

    fun start(context: Context) {
      context.startActivity(Intent(context, RedeemActivity::class.java))
    }

    fun startWithVoucher(context: Context, redeemVoucher: String) {
      context.startActivity(Intent(context, RedeemActivity::class.java).apply {
        putExtra(EXTRA_REDEEM_VOUCHER, redeemVoucher)
      })
    }
  }

  private lateinit var binding: ActivityRedeemBinding
  private var dialog: AlertDialog? = null
  private val viewModel: RedeemViewModel by viewModel()

  /**
   * Returns null when the screen was opened through start(), because start() adds no extra.
   */
  private fun getVoucherExtra(): String? {
    return intent.getStringExtra(EXTRA_REDEEM_VOUCHER)
  }

  private fun hideLoading() {
    binding.progressBar.makeInvisible()
    binding.btnRedeemVoucher.show()
  }

  /**
   * While loading, the progress bar takes the place of the redeem button.
   */
  private fun showLoading() {
    binding.progressBar.show()
    binding.btnRedeemVoucher.makeInvisible()
  }

  //region Views setup
  private fun setupToolbar() {
    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowTitleEnabled(false)
  }

  private fun setupListeners() {
    // Only a non-empty extra fills the field, so a null or empty voucher leaves the input
    // untouched.
    if (getVoucherExtra()?.isNotEmpty() == true) {
      binding.etRedeemCode.setText(getVoucherExtra())
    }
    binding.btnRedeemVoucher.setOnClickListener {
      viewModel.submitCode(binding.etRedeemCode.text.toString())
    }
    // Opening the receive screen also finishes this one.
    binding.btnReceiveCard.setOnClickListener {
      ReceiveCardActivity.start(this)
      finish()
    }
  }

  /**
   * Removes any missing-code error, empties the text and drops focus.
   */
  private fun clearInput() {
    if (binding.redeemCodeLayout.isErrorEnabled) binding.redeemCodeLayout.isErrorEnabled = false
    binding.etRedeemCode.text!!.clear()
    binding.etRedeemCode.clearFocus()
  }
  //endregion

  //region Error handling
  private fun showErrorDialog(message: String) {
    // The cancel button reads the dialog field when it is clicked, so it sees the dialog assigned
    // after this inflate.
    val dialogBinding = DialogRedeemFailedBinding.inflate(layoutInflater).apply {
      redeemFailedCancelButton.setOnClickListener {
        dialog?.dismiss()
      }
      redeemFailedDescriptionTitle.text = message
    }

    dialog = AlertDialog.Builder(this)
      .setView(dialogBinding.root)
      .create()

    // A transparent window background lets the dialog layout's own shape show instead of the
    // default frame.
    dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog!!.show()
  }

  private fun showError(message: String) {
    hideLoading()
    showErrorDialog(message)
  }
  //endregion

  //region Success handling
  private fun showSuccessDialog() {
    val dialogBinding = DialogRedeemSuccessfulBinding.inflate(layoutInflater).apply {
      // The success button dismisses the dialog, opens MainActivity with true and closes this
      // screen.
      btnRedeemSuccessCancel.setOnClickListener {
        dialog?.dismiss()
        MainActivity.start(this@RedeemActivity, true)
        finish()
      }
    }

    dialog = AlertDialog.Builder(this)
      .setView(dialogBinding.root)
      .setOnCancelListener { clearInput() }
      .create()

    dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog!!.show()
  }

  private fun showSuccess() {
    hideLoading()
    showSuccessDialog()
    // The input is cleared as soon as the success dialog appears, whichever way it is later
    // closed.
    clearInput()
  }
  //endregion

  //region Override
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityRedeemBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setupToolbar()

    // The block returns true for every action type listed below.
    observeInLifecycleOwner(viewModel.events) { event ->
      event.consume {
        when(it) {
          is RedeemViewModel.Action.Loading -> showLoading()
          is RedeemViewModel.Action.Loaded -> hideLoading()
          is RedeemViewModel.Action.Failure -> {
            // Each known error maps to its own string resource. Any other error gets the generic
            // message, and the loading state is hidden before the dialog opens.
            showError(
              when (it.error) {
                is Error.NoNetworkConnection -> getString(R.string.error_network_connection_missing)
                is Error.InvalidOrderReference -> getString(R.string.redeem_error_wrong_credentials)
                is Error.OrderAlreadyRedeemed -> getString(R.string.redeem_error_already_redeemed)
                is Error.PurchaseActionForbidden -> getString(R.string.label_error_action_forbidden)
                else -> getString(R.string.error_something_went_wrong)
              }
            )
          }
          is RedeemViewModel.Action.Success -> showSuccess()
          is RedeemViewModel.Action.MissingCode -> {
            // A missing code is shown inline on the input layout rather than in a dialog.
            // clearInput turns the error off again.
            binding.redeemCodeLayout.error = getString(R.string.redeem_voucher_code_missing)
            binding.redeemCodeLayout.isErrorEnabled = true
          }
        }
        true
      }
    }

    // The view model's failures stream is passed to handleFailure, which this activity inherits
    // from ErrorActivity.
    observeInLifecycleOwner(viewModel.failures, ::handleFailure)

    setupListeners()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The toolbar's up arrow finishes the screen, and the item is still passed on to super.
    if (item.itemId == android.R.id.home) {
      finish()
    }
    return super.onOptionsItemSelected(item)
  }
  //endregion
}
