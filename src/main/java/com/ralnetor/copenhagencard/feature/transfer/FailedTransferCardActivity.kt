/*
 * Shows a failed card transfer and displays the text passed to start as the description title.
 * start stores that text under the "error_message" extra, and onCreate reads it back by the same
 * key, so the two keys must stay equal.
 */
package com.ralnetor.copenhagencard.feature.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.error2.ErrorActivity
import com.ralnetor.copenhagencard.feature.main.MainActivity
import app.binding.FailedTransferCardBinding

class FailedTransferCardActivity : ErrorActivity() {

    companion object {
        fun start(context: Context, errorMessage: String) {
            context.startActivity(
                Intent(context, FailedTransferCardActivity::class.java)
                    .putExtra("error_message", errorMessage)
            )
        }
    }

    private lateinit var binding: FailedTransferCardBinding

    private fun onHomeClicked(view: View) {
        MainActivity.start(this)
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FailedTransferCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without the extra, getStringExtra returns null and the title shows no text.
        binding.failedDescriptionTitle.text = intent.getStringExtra("error_message")
        binding.cancelButton.setOnClickListener(this::onHomeClicked)
        // retryButton only finishes this screen and returns to the activity below, while
        // cancelButton opens the main screen.
        binding.retryButton.setOnClickListener(this::onCloseClicked)
    }
}
