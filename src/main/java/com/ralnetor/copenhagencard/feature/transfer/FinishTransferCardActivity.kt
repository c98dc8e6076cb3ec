/*
 * Shows the receiving device id from the start intent and waits for a completed slide before
 * running TransferCardUseCase with the card id and that device id. The outcome opens the success
 * or failure screen, and this activity finishes either way; cancel just finishes. The one
 * subscription is kept so that onDestroy can dispose it.
 */
package com.ralnetor.copenhagencard.feature.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.FinishTransferCardBinding
import app.error2.ErrorActivity
import app.extensions.makeInvisible
import app.extensions.show
import app.usecase.TransferCardUseCase
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.view.SlideToActView
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject

/**
 * Asks to confirm the transfer of a card to the scanned device id; sliding transfers it.
 */
class FinishTransferCardActivity : ErrorActivity() {

    companion object {
        fun start(context: Context, cardId: String, receiverDeviceId: String) {
            context.startActivity(
                Intent(context, FinishTransferCardActivity::class.java)
                    .putExtra("card_id", cardId)
                    .putExtra("receiver_device_id", receiverDeviceId)
            )
        }
    }

    private val transferCardUseCase: TransferCardUseCase by inject()
    private lateinit var binding: FinishTransferCardBinding
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FinishTransferCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras become empty strings, which are still shown and sent to the use case.
        val cardId = intent.getStringExtra("card_id").orEmpty()
        val receiverDeviceId = intent.getStringExtra("receiver_device_id").orEmpty()
        binding.receiversId.text = receiverDeviceId
        binding.slideToTransfer.setOnSlideCompleteListener(object : SlideToActView.OnSlideCompleteListener {
            override fun onSlideComplete(view: SlideToActView) {
                // An invisible view gets no touches, so the slider cannot be completed again while
                // the transfer runs.
                binding.slideToTransfer.makeInvisible()
                binding.transferProgress.show()
                transfer(cardId, receiverDeviceId)
            }
        })
        binding.cancelButton.setOnClickListener { finish() }
    }

    private fun transfer(cardId: String, receiverDeviceId: String) {
        // handle's first branch opens the success screen; its second maps the Error to text. A
        // stream error is wrapped as GeneralError, which message turns into the generic text.
        disposable = transferCardUseCase.execute(TransferCardUseCase.TransferCardParam(cardId, receiverDeviceId))
            .subscribe({ outcome ->
                outcome.handle({ SuccessTransferCardActivity.start(this) }, { FailedTransferCardActivity.start(this, message(it)) })
                finish()
            }, { FailedTransferCardActivity.start(this, message(Error.GeneralError(it))); finish() })
    }

    /**
     * CardAlreadyTransferred, missing network and forbidden purchase actions get their own
     * strings; any other Error, GeneralError included, gets the something-went-wrong text.
     */
    private fun message(error: Error): String = getString(
        when (error) {
            is Error.CardAlreadyTransferred -> R.string.transfer_error_already_transferred
            is Error.NoNetworkConnection -> R.string.error_network_connection_missing
            is Error.PurchaseActionForbidden -> R.string.label_error_action_forbidden
            else -> R.string.error_something_went_wrong
        }
    )

    override fun onDestroy() {
        // Disposing keeps a late result from starting another screen after this one is gone.
        disposable?.dispose()
        super.onDestroy()
    }
}
