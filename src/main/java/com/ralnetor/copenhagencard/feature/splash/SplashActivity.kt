/*
 * Runs the launch screen: it passes any incoming dynamic link to the app component, then waits on
 * SplashViewModel's version check before moving on. The activity observes three streams from the
 * view model. A dismiss event opens StartActivity and finishes the splash. An update state opens
 * the update dialog. Failures go to handleFailure. The view model is registered as a lifecycle
 * observer last, so its ON_CREATE check starts only after these observers are attached.
 */
package com.ralnetor.copenhagencard.feature.splash

import android.os.Bundle
import app.error2.ErrorActivity
import com.ralnetor.copenhagencard.AndroidApp
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.feature.start.StartActivity
import app.cards.parseDeepLink
import app.extensions.observeInLifecycleOwner
import app.extensions.openUrl
import app.extensions.resolveDynamicLink
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : ErrorActivity() {

    private val androidApp: AndroidApp
        get() = applicationContext as AndroidApp

    private val viewModel: SplashViewModel by viewModel()

    private fun navigateToStartScreen() {
        StartActivity.start(this)
        finish()
    }

    private fun showUpdateDialog(mandatory: Boolean, updateLink: String) {
        MaterialAlertDialogBuilder(this)
                .setCancelable(false)
                .setMessage(getString(R.string.message_required_update))
                .setOnCancelListener { viewModel.dismissUpdate() }
                .let {
                    // A mandatory update gets no "next time" button, so Update is the only way out
                    // of the non-cancelable dialog; skipping sends a dismiss event, which leads on
                    // to the start screen.
                    if (mandatory) it else it.setNegativeButton(getString(R.string.button_next_time)) { dialog, _ ->
                        viewModel.skipUpdate()
                        dialog.dismiss()
                    }
                }
                .setPositiveButton(getString(R.string.button_update)) { dialog, _ ->
                    dialog.dismiss()
                    // The splash is finished before the link opens, so the user is not brought
                    // back to it and the start screen is not reached from this path.
                    finish()
                    openUrl(updateLink)
                }
                .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // In-app messages are suppressed while the splash is showing.
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true)
        // On success the link's uri is parsed and handed to the app component. A failure is only
        // logged, and startup goes on as usual.
        resolveDynamicLink({ uri ->
            androidApp.appComponent.onDeepLink(uri.parseDeepLink())
        }, { exception ->
            Timber.e(exception)
        })

        setContentView(R.layout.activity_splash)
        // A dismiss event can come from the version check, a skipped update or a cancelled dialog;
        // each one leads to the start screen.
        observeInLifecycleOwner(viewModel.dismissEvents) {
            it.consume {
                navigateToStartScreen()
                true
            }
        }
        observeInLifecycleOwner(viewModel.updateEvents) {
            showUpdateDialog(it.isMandatoryUpdate, it.updateLink)
        }
        observeInLifecycleOwner(viewModel.failures, ::handleFailure)

        lifecycle.addObserver(viewModel)
    }
}
