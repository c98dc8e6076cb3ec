package app.attractions

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.error2.ErrorBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.domain.model.Attraction
import com.ralnetor.copenhagencard.domain.model.ProductType
import com.ralnetor.copenhagencard.domain.model.checkType
import com.ralnetor.copenhagencard.domain.model.conditionsLink
import com.ralnetor.copenhagencard.feature.purchase.PurchaseActivity
import app.binding.ProductDetailBinding
import app.extensions.observeInFragment
import app.extensions.openUrl
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A bottom sheet that displays product details including title, description, selling points,
 * a link to the transport conditions, and the attractions included with the product.
 * It also provides options to buy the product and to toggle viewing all attractions.
 */
class ProductBottomSheet : ErrorBottomSheet() {

    private var _binding: ProductDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val productType: ProductType by lazy {
        // Read on first use, after newInstance has attached the arguments. If the argument is
        // missing, the cast of null to a non-null type throws.
        arguments?.getSerializable(KEY_PRODUCT_TYPE) as ProductType
    }

    private val viewModel: AttractionsViewModel by viewModel()

    /**
     * Fills in the texts for the product type and sets up click listeners for various UI elements.
     */
    private fun setupClickListeners() {
        with(binding) {
            productCard.bindProductType(productType)

            // checkType runs exactly one of the two blocks for this product type. The first fills
            // the discover texts, the second the hop texts.
            productType.checkType(
                {
                    title.text = getString(R.string.label_discover_card)
                    description.text = getString(R.string.label_discover_card_description)
                    sellingPoint1.text = getString(R.string.label_discover_card_description_1)
                    sellingPoint2.text = getString(R.string.label_discover_card_description_2)
                    sellingPoint3.text = getString(R.string.label_discover_card_description_3)
                    sellingLink.text = getString(R.string.label_discover_transport_conditions)
                },
                {
                    title.text = getString(R.string.label_hop_card)
                    description.text = getString(R.string.label_hop_card_description)
                    sellingPoint1.text = getString(R.string.label_hop_card_description_1)
                    sellingPoint2.text = getString(R.string.label_hop_card_description_2)
                    sellingPoint3.text = getString(R.string.label_hop_card_description_3)
                    sellingLink.text = getString(R.string.label_hop_transport_conditions)
                }
            )

            sellingLink.setOnClickListener {
                // The link is not opened here. The view model posts an OpenLinkInExternalBrowser
                // event, and observeViewModel opens the URL held in that string resource.
                viewModel.openLinkInExternalBrowser(productType.conditionsLink())
            }

            closeButton.setOnClickListener { dismiss() }

            buyButton.setOnClickListener {
                PurchaseActivity.start(requireContext(), productType)
                // The sheet closes once the purchase screen starts, so returning from it does not
                // show the sheet again.
                dismiss()
            }

            scrollToTopButton.setOnClickListener {
                scrollContainer.smoothScrollTo(0, 0)
            }

            viewAllContainer.setOnClickListener {
                viewModel.toggleShowAll()
            }
        }
    }

    /**
     * Observes LiveData from the ViewModel and handles UI updates and events,
     * such as showing attractions or opening links in an external browser.
     */
    private fun observeViewModel() {
        // Each event is wrapped as consumable, and the block returns true for every event type
        // handled here.
        observeInFragment(viewModel.events) { event ->
            event.consume { uiEvent ->
                when (uiEvent) {
                    is AttractionsViewModel.UiEvent.ShowAttractions -> {
                        showAttractions(
                            uiEvent.attractions,
                            uiEvent.isAllAttractionsShown
                        )
                    }

                    is AttractionsViewModel.UiEvent.OpenLinkInExternalBrowser -> {
                        requireActivity().openUrl(getString(uiEvent.textId))
                    }
                }
                true
            }
        }
        // Load errors from the view model go to handleFailure from ErrorBottomSheet.
        observeInFragment(viewModel.failures, ::handleFailure)
    }

    /**
     * Displays the list of attractions based on whether the user wants to view all.
     */
    private fun showAttractions(attractions: List<Attraction>, showAll: Boolean) {
        with(binding) {
            // A new adapter is built on each update because showAll is fixed at construction.
            // Reusing the old adapter would keep the previous preview or "view all" styling.
            val adapter = AttractionAdapter(productType, showAll)
            adapter.submitList(attractions)
            attractionsList.adapter = adapter
            viewAllText.text =
                getString(
                    if (showAll) R.string.btn_view_less else R.string.btn_view_all
                )
        }
    }

    /**
     * Sets the height of the bottom sheet to full screen.
     */
    private fun setFullHeight(view: View) {
        // Assigning layoutParams back, rather than only mutating them, makes the view request a
        // new layout at full height.
        view.layoutParams = view.layoutParams.also {
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * Inflates the fragment layout and binds it to the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProductDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Cleans up the binding to prevent memory leaks when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Sets up listeners and observes the ViewModel once the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        observeViewModel()
        // This runs after observing starts, so the first ShowAttractions event is delivered. It
        // also runs on every view recreation, and the showAll value held by the view model decides
        // the list size.
        viewModel.loadAttractions()
    }

    /**
     * Creates the dialog with a custom full-height and expanded state for the bottom sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener {
                // The Material sheet container only exists once the dialog is shown, so it is
                // looked up in the show listener. If it is absent, nothing changes.
                findViewById<View>(R.id.design_bottom_sheet)?.let { sheet ->
                    BottomSheetBehavior.from(sheet).apply {
                        setFullHeight(sheet)
                        // Expanded state opens the sheet at full height instead of its peek
                        // height.
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }

    /**
     * This theme is also passed to the BottomSheetDialog built in onCreateDialog.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialog

    companion object {
        private const val KEY_PRODUCT_TYPE = "product_type_key"

        /**
         * Creates a new instance of [ProductBottomSheet] with the provided product type.
         *
         * @param productType The product type to display in the bottom sheet.
         * @return A new [ProductBottomSheet] instance.
         */
        fun newInstance(productType: ProductType): ProductBottomSheet =
            ProductBottomSheet().apply {
                arguments = bundleOf(KEY_PRODUCT_TYPE to productType)
            }
    }
}
