/*
 * Shows a pass in a dialog at full screen brightness, with its QR code, its expiry date, and a
 * label and logo picked from the pass and product types. show packs the values into the fragment
 * arguments, and lazy properties read them back on first use. The binding lives from onCreateView
 * to onDestroyView, and bindContent fills it in onViewCreated. Brightness goes to full on resume
 * and returns to the system setting on pause and when the view is destroyed.
 */
package feature.pass

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.PassBinding
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.domain.model.ProductType

class PassQrDialogFragment : DialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws outside that span.
     */
    private var _binding: PassBinding? = null
    private val binding get() = _binding!!
    private val cardExpiration: String? by lazy { arguments?.getString("card_expiration_key", null) }
    private val qrCode: String? by lazy { arguments?.getString("qr_code_key", null) }
    /**
     * If the pass type or product type is missing, these casts throw on first read, so show must
     * always supply both.
     */
    private val passType: PassType by lazy { arguments?.getSerializable("pass_type_key") as PassType }
    private val passVariant: String? by lazy { arguments?.getString("pass_variant_key", null) }
    private val productType: ProductType by lazy { arguments?.getSerializable("product_type_key") as ProductType }

    companion object {
        fun show(
            manager: FragmentManager,
            cardExpiration: String,
            qrCode: String,
            passType: PassType,
            passVariant: String,
            productType: ProductType

        ) {
            PassQrDialogFragment().apply {
                arguments = bundleOf(
                    "card_expiration_key" to cardExpiration,
                    "qr_code_key" to qrCode,
                    "pass_type_key" to passType,
                    "pass_variant_key" to passVariant,
                    "product_type_key" to productType
                )
            }.show(manager, PassQrDialogFragment::class.java.simpleName)
        }
    }

    private fun bindContent() {
        // Local copies let the null check smart-cast the lazy values.
        val cardExpiration = cardExpiration
        val qrCode = qrCode

        // Without an expiry date or a code there is nothing to show, so the dialog closes itself.
        if (cardExpiration == null || qrCode == null) {
            dismiss()
        } else {
            with(binding) {
                closeButton.setOnClickListener(::onCloseClicked)
                cardExpirationDate.text = cardExpiration
                // The code arrives as Base64 of markup. It is decoded as UTF-8 and loaded with
                // default MIME type and encoding.
                qrCodeView.loadDataWithBaseURL(
                    null,
                    Base64.decode(qrCode, Base64.DEFAULT).toString(Charsets.UTF_8),
                    null,
                    null,
                    null
                )
                // The unqualified passVariant is the view in the binding, and the qualified one is
                // the fragment's argument.
                passVariant.text = this@PassQrDialogFragment.passVariant
                when (this@PassQrDialogFragment.passType) {
                    PassType.Attraction -> {
                        passLabel.setText(R.string.label_attraction_ticket)
                        passLogo.setImageResource(R.drawable.ic_attraction_pass)
                        transportZones.visibility = View.GONE
                    }

                    PassType.Transport -> {
                        // For example, Discovery gets the transport label, the transport-ways logo
                        // and visible zones. Hopon gets the hop-on description, the transport-pass
                        // logo and no zones. Any other product gets the hop-on description and the
                        // transport-ways logo.
                        passLabel.setText(when (this@PassQrDialogFragment.productType) {
                            ProductType.Discovery -> R.string.label_ticket_for_transport
                            else -> R.string.label_ticket_hopon_description
                        })
                        passLogo.setImageResource(when (this@PassQrDialogFragment.productType) {
                            ProductType.Hopon -> R.drawable.ic_transport_pass
                            else -> R.drawable.logo_transport_ways
                        })
                        transportZones.visibility = when (this@PassQrDialogFragment.productType) {
                            ProductType.Discovery -> View.VISIBLE
                            else -> View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun setScreenBrightness(screenBrightness: Float) {
        // The attributes object is changed and then assigned back, which is what makes the window
        // apply the new brightness.
        requireActivity().window.attributes = requireActivity().window.attributes.apply { this.screenBrightness = screenBrightness }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PassBinding.inflate(inflater, container, false)
        // A transparent window background lets the layout's own shape show instead of the dialog
        // frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Also reset here, so leaving the view restores the system brightness.
        setScreenBrightness(BRIGHTNESS_OVERRIDE_NONE)
    }

    override fun onPause() {
        super.onPause()
        setScreenBrightness(BRIGHTNESS_OVERRIDE_NONE)
    }

    override fun onResume() {
        super.onResume()
        // 1F is full brightness, and it is set again each time the dialog returns to the front.
        setScreenBrightness(1F)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }
}
