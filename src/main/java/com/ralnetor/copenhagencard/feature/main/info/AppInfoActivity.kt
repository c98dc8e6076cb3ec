/*
 * Shows the app info screen. It inflates the layout, paints a three-color top-to-bottom gradient
 * behind it, then subscribes to the view model's events, device id and failures before asking it
 * to load. ShowText events append text to the info view. The license button reports to the view
 * model, which answers with an OpenLicenses event that launches the licenses screen.
 */
package com.ralnetor.copenhagencard.feature.main.info

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.error2.ErrorActivity
import com.ralnetor.copenhagencard.R
import app.binding.AppInfoBinding
import app.extensions.observeInLifecycleOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.AppInfoViewModel

class AppInfoActivity : ErrorActivity() {

    private val viewModel: AppInfoViewModel by viewModel()
    private lateinit var binding: AppInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AppInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after binding is assigned, since it writes to binding.container.
        applyGradientBackground()

        observeViewModel()
    }

    private fun applyGradientBackground() {
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ContextCompat.getColor(this, R.color.greenColorOrks),
                ContextCompat.getColor(this, R.color.greenColorWoco),
                ContextCompat.getColor(this, R.color.greenColorLeaf)
            )
        )
        binding.container.background = gradient
    }

    private fun observeViewModel() {
        observeInLifecycleOwner(viewModel.events) { event ->
            event.consume {
                // Each branch is followed by returning true from the consume block.
                when (it) {
                    is AppInfoViewModel.ViewModelEvent.ShowText -> appendText(it.text)
                    is AppInfoViewModel.ViewModelEvent.OpenLicenses -> openLicenses()
                }
                true
            }
        }

        observeInLifecycleOwner(viewModel.deviceId) { event ->
            event.consume { deviceId ->
                binding.deviceIdText.text = deviceId
                true
            }
        }

        // Failures go straight to the handleFailure inherited from ErrorActivity.
        observeInLifecycleOwner(viewModel.failures, ::handleFailure)

        // Loading is requested only after all three observers are attached.
        viewModel.load()
        // The click goes through the view model instead of opening the screen here, so navigation
        // only happens on an OpenLicenses event.
        binding.licenseButton.setOnClickListener(::onButtonClicked)
    }

    /**
     * The unused View parameter lets the function reference fit View.OnClickListener.
     */
    private fun onButtonClicked(view: View) {
        viewModel.onLicenseButtonClicked()
    }

    private fun appendText(text: String) {
        // Appends rather than replaces, so several ShowText events build up in order.
        binding.infoText.append(text)
    }

    private fun openLicenses() {
        AppLicensesActivity.start(this)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AppInfoActivity::class.java))
        }
    }
}
