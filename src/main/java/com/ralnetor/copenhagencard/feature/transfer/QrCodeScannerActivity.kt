/*
 * Scans QR codes with the camera for one card and hands the first non-blank result to the
 * finish-transfer screen. The card id arrives as the "card_id" extra that start puts on the
 * intent. onCreate reads it, rounds the scanner's corners and starts continuous decoding. onPause
 * and onResume then stop and restart the camera along with the activity's lifecycle.
 */
package com.ralnetor.copenhagencard.feature.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.error2.ErrorActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import app.binding.QrCodeScannerBinding

/**
 * A QR code scanner activity that scans and retrieves card's transfer id.
 */
class QrCodeScannerActivity : ErrorActivity() {
    private lateinit var binding: QrCodeScannerBinding

    /**
     * Empty until onCreate reads the extra, and it stays empty if the extra is present but null.
     */
    private var cardId: String = ""

    companion object {
        /**
         * Starts this activity.
         *
         * @param cardId A card id.
         */
        fun start(context: Context, cardId: String) {
            context.startActivity(Intent(context, QrCodeScannerActivity::class.java)
                    .putExtra("card_id", cardId)
            )
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupBarcodeScanner() {
        // Restricts decoding to QR codes, so other barcode formats in view are ignored.
        binding.bvQrCodeScanner.decoderFactory = DefaultDecoderFactory(arrayListOf(BarcodeFormat.QR_CODE))
        binding.bvQrCodeScanner.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                // Blank results are skipped and decoding keeps running.
                if (result.text.isNotBlank()) {
                    // Stops decoding at the first code; onResume starts it again on return.
                    binding.bvQrCodeScanner.pause()
                    // The scanned text is passed on together with the card id; this activity is
                    // not finished, so coming back shows the scanner again.
                    FinishTransferCardActivity.start(this@QrCodeScannerActivity, cardId, result.text)
                }
            }

            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) { /* NOOP */
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = QrCodeScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without the extra the activity closes at once and returns before the toolbar and scanner
        // are set up.
        if (intent != null && intent.hasExtra("card_id")) {
            cardId = intent.getStringExtra("card_id") ?: ""
        } else {
            showToast("Missing card id")
            finish()
            return
        }

        setupToolbar()

        binding.bvQrCodeScanner.outlineProvider = CornerOutlineProvider(binding.bvQrCodeScanner)
        // Clipping to the provider's outline rounds the corners of the camera preview.
        binding.bvQrCodeScanner.clipToOutline = true

        setupBarcodeScanner()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Respond to the action bar's Up/Home button.
            android.R.id.home -> finish()
        }
        // Home finishes the activity, but the call still falls through and returns the superclass
        // result.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Pauses scanning of the barcode view.
        binding.bvQrCodeScanner.pause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes scanning of the barcode view.
        binding.bvQrCodeScanner.resume()
    }
}
