/*
 * Runs the start screen, which offers buying a card, using the app without a card, or redeeming
 * one. The onboarding view model decides whether a full-screen consent dialog or the intro must
 * appear first. onCreate wires the buttons, then observeViewModel subscribes to navigation events
 * and failures before starting the check. The dialog's agree and disagree buttons only forward to
 * the view model. The resulting event comes back through the same observer, which dismisses,
 * replaces or leaves the dialog held in the shared field that onDestroy also dismisses.
 */
package com.ralnetor.copenhagencard.feature.start

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import app.error2.ErrorActivity
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.feature.main.MainActivity
import com.ralnetor.copenhagencard.feature.redeem.RedeemActivity
import com.ralnetor.copenhagencard.feature.splash.intro.IntroActivity
import app.binding.ActivityStartBinding
import app.binding.DialogConsentBinding
import app.extensions.observeInLifecycleOwner
import app.extensions.openUrl
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import app.onboarding.OnboardingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class StartActivity : ErrorActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, StartActivity::class.java))
        }
    }

    private lateinit var binding: ActivityStartBinding

    private val viewModel: OnboardingViewModel by viewModel()

    /**
     * Holds the consent dialog last shown so that later events and onDestroy can dismiss it; it
     * stays null until consent is first requested.
     */
    private var dialog: Dialog? = null

    private fun observeViewModel() {

        observeInLifecycleOwner(viewModel.getViewState()) { event ->
            event.handle { viewState ->
                when (viewState) {
                    is OnboardingViewModel.NavigationEvent.IntroRequired -> {
                        // Consent was handled, so the dialog closes behind the intro.
                        dialog?.dismiss()
                        IntroActivity.start(this)
                    }
                    is OnboardingViewModel.NavigationEvent.ConsentRequired -> {
                        showPrivacyDialog()
                    }
                    is OnboardingViewModel.NavigationEvent.NavigateToHome -> {
                        dialog?.dismiss()
                    }
                    is OnboardingViewModel.NavigationEvent.ConsentDeclined -> {
                        // Declining opens the main screen's cards view and finishes this activity
                        // so it is not left underneath; the other branches keep it open.
                        MainActivity.startWithBuyCard(this, navigateToCards = true)
                        finish()
                    }
                }
                true
            }
        }

        observeInLifecycleOwner(viewModel.failures, this::handleFailure)

        // Runs only after both observers above are registered, so the events and failures it
        // produces have a receiver.
        viewModel.runFirstLaunchCheck()

    }

    private fun setupClickListeners() {
        binding.apply {
            buyButton.setOnClickListener(this@StartActivity::openMainWithFlag)
            useWithoutCardButton.setOnClickListener(this@StartActivity::openMain)
            redeemButton.setOnClickListener(this@StartActivity::openRedeem)
        }

    }


    private fun openMainWithFlag(view: View) {
        MainActivity.startWithBuyCard(this, buyCard = true)
    }

    private fun openMain(view: View) {
        MainActivity.startWithBuyCard(this)
    }

    private fun openRedeem(view: View) {
        RedeemActivity.start(this)
    }

    private fun showPrivacyDialog() {
        // A repeated ConsentRequired event replaces the previous dialog instead of stacking a
        // second one over it.
        dialog?.dismiss()
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        this.dialog = dialog

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so Back or a touch outside cannot close it; the user has to agree or
        // disagree.
        dialog.setCancelable(false)
        val binding = DialogConsentBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        binding.apply {
            // The visible link text is the same string that openPrivacyPolicy opens.
            consentReference.text = getString(R.string.link_privacy_policy)
            consentReference.setOnClickListener(this@StartActivity::openPrivacyPolicy)
            consentAgreeButton.setOnClickListener(this@StartActivity::onAcceptClicked)
            consentDisagreeButton.setOnClickListener(this@StartActivity::onDeclineClicked)
        }

        dialog.show()
    }

    private fun openPrivacyPolicy(view: View) {
        val link = getString(R.string.link_privacy_policy)
        openUrl(link)
    }

    private fun onAcceptClicked(view: View) {
        viewModel.acceptConsent()
    }

    private fun onDeclineClicked(view: View) {
        viewModel.declineConsent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In-app messages are suppressed from here on, so none appear over the start screen or the
        // consent dialog.
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true)
        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupClickListeners()
        observeViewModel()
    }

    override fun onDestroy() {
        // The dialog is dismissed before the activity goes away so that its window does not
        // outlive it.
        dialog?.dismiss()
        super.onDestroy()
    }
}
