/*
 * Shows a success message after a card transfer and leads back to the main screen, both from its
 * close button and from the back button.
 */
package com.ralnetor.copenhagencard.feature.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.error2.ErrorActivity
import com.ralnetor.copenhagencard.feature.main.MainActivity
import app.binding.ActivitySuccessTransferCardBinding

/**
 * An activity that shows success message for the transferred card.
 */
class SuccessTransferCardActivity : ErrorActivity() {
    private lateinit var binding: ActivitySuccessTransferCardBinding

    companion object {
        /**
         * Starts this activity.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SuccessTransferCardActivity::class.java))
        }
    }

    private fun onHomeClick(view: View) {
        // Same call as the back handler, so both exits reach the main screen the same way.
        MainActivity.start(this, true)
    }

    override fun onBackPressed() {
        // The superclass call finishes this activity before MainActivity is started, so this
        // screen does not stay behind it.
        super.onBackPressed()
        MainActivity.start(this, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySuccessTransferCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.closeButton.setOnClickListener { onHomeClick(it) }
    }
}
