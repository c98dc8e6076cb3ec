/*
 * Shows this device's identifier as text and as a QR code so that it can be read by another
 * device. On create, the activity inflates the binding, wires the button and toolbar, and
 * subscribes to the view model's id live data. Only after that does it ask the view model to post
 * the id. Each delivered id updates the label and redraws the QR bitmap.
 */
package com.ralnetor.copenhagencard.feature.main.receive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.error2.ErrorActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.ralnetor.copenhagencard.feature.main.MainActivity
import app.binding.ReceiveCardBinding
import app.extensions.observeInLifecycleOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.DeviceViewModel

class ReceiveCardActivity : ErrorActivity() {

    companion object Launcher {

        fun start(context: Context) =
            context.startActivity(Intent(context, ReceiveCardActivity::class.java))
    }

    private val viewModel: DeviceViewModel by viewModel()

    private lateinit var binding: ReceiveCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReceiveCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupCloseButton()
        setupToolbar()
        observeCode()

        // The id comes back through idLiveData to the observer registered above, not as a return
        // value.
        viewModel.postDeviceId()
    }

    private fun observeCode() {
        observeInLifecycleOwner(viewModel.idLiveData) {
            it.consume { code ->
                binding.tvReceiveAsk2.text = code
                renderQrCode(code)
                true
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupCloseButton() {
        binding.btnGoToMyCards.setOnClickListener {
            // Finishing after the start removes this screen, so pressing back from MainActivity
            // does not return here.
            MainActivity.start(this, true)
            finish()
        }
    }

    private fun renderQrCode(code: String) {
        val qrCodeWriter = MultiFormatWriter()

        // The id is encoded as a 260 by 260 QR bit matrix, which BarcodeEncoder then turns into a
        // bitmap.
        val bitMatrix = qrCodeWriter.encode(code, BarcodeFormat.QR_CODE, 260, 260)

        val encoder = BarcodeEncoder()
        val barcodeBitmap = encoder.createBitmap(bitMatrix)
        binding.ivCardBarCode.setImageBitmap(barcodeBitmap)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        // Home closes the screen, but every item still falls through to the superclass result.
        return super.onOptionsItemSelected(item)
    }
}
