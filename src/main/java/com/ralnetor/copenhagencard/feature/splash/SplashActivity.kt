package com.ralnetor.copenhagencard.feature.splash

import android.os.Bundle
import app.error2.ErrorActivity
import com.ralnetor.copenhagencard.AndroidApp
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.feature.start.StartActivity
import app.cards.parseDeepLink
import extensions.observeInLifecycleOwner
import extensions.openUrl
import extensions.resolveDynamicLink
import ih.a_2
import k4.b_2
import l6.q_2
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
        b_2(this)
                .d(false)
                .h(getString(R.string.message_required_update))
                .E { viewModel.dismissUpdate() }
                .let {
                    // A mandatory update gets no "next time" button, so only an optional update
                    // can be skipped on to the start screen.
                    if (mandatory) it else it.j(getString(R.string.button_next_time)) { dialog, _ ->
                        viewModel.skipUpdate()
                        dialog.dismiss()
                    }
                }
                .o(getString(R.string.button_update)) { dialog, _ ->
                    dialog.dismiss()
                    // The splash is finished before the update link opens, so going back from the
                    // link does not return to this screen.
                    finish()
                    openUrl(updateLink)
                }
                .s()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        q_2.e().i(true)
        resolveDynamicLink({ uri ->
            androidApp.appComponent.onDeepLink(uri.parseDeepLink())
        }, { exception ->
            a_2.b(exception)
        })

        setContentView(R.layout.activity_splash)
        observeInLifecycleOwner(viewModel.dismissEvents) {
            // Consuming the event keeps a redelivered dismiss event from opening the start screen
            // a second time.
            it.consume {
                navigateToStartScreen()
                true
            }
        }
        observeInLifecycleOwner(viewModel.updateEvents) {
            showUpdateDialog(it.isMandatoryUpdate, it.updateLink)
        }
        observeInLifecycleOwner(viewModel.failure, ::handleFailure)

        // Added after the observers above, so the check that starts on ON_CREATE has its results
        // observed.
        lifecycle.addObserver(viewModel)
    }
}
