/*
 * Shows a scan button for a card and opens the QR scanner once the camera permission is held. A
 * click runs checkPermissions, which either starts the scanner or asks for the camera with a
 * rationale under request code 1. The system's answer comes back through
 * onRequestPermissionsResult to EasyPermissions. That library then calls the denial callback or,
 * when the permission is granted, runs the method annotated with that code again.
 */
package com.ralnetor.copenhagencard.feature.transfer

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.error2.ErrorActivity
import com.ralnetor.copenhagencard.R
import app.binding.ActivityStartTransferCardBinding
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * A QR start transfer activity and that shows a button to scan and retrieve transfer card's token.
 */
class StartTransferCardActivity : ErrorActivity(), EasyPermissions.PermissionCallbacks {
    private lateinit var binding: ActivityStartTransferCardBinding

    /**
     * Filled from the "card_id" extra in onCreate and forwarded unchanged to the scanner.
     */
    private var cardId: String = ""

    companion object {
        /**
         * Starts this activity.
         *
         * @param cardId A card identifier.
         */
        fun start(context: Context, cardId: String) {
            context.startActivity(Intent(context, StartTransferCardActivity::class.java)
                    .putExtra("card_id", cardId)
            )
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun onScanClick(view: View) {
        checkPermissions()
    }

    /**
     * The annotation's code must equal the code passed to requestPermissions, so that a grant
     * re-runs this method and opens the scanner without a second tap.
     */
    @AfterPermissionGranted(1)
    private fun checkPermissions() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            QrCodeScannerActivity.start(this, cardId)
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.scan_camera_permission_rationale),
                    1, Manifest.permission.CAMERA)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial leads to the settings dialog, because the system will no longer
        // show its own prompt; an ordinary denial does nothing, and the next click asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * Left empty because the annotated checkPermissions already handles the granted case.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        //NOOP
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStartTransferCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent != null && intent.hasExtra("card_id")) {
            cardId = intent.getStringExtra("card_id") ?: ""
        } else {
            showToast("Missing card id")
            finish()
            return
        }

        setupToolbar()

        binding.scanButton.setOnClickListener { onScanClick(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Respond to the action bar's Up/Home button.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result here is what drives both the callbacks above and the annotated
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
