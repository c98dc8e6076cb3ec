/*
 * Shows the checkout page in a WebView and reports what happens through a CheckoutViewModel shared
 * with the hosting activity. Once the view exists, the WebView client is installed first and only
 * then is paymentUrl observed, so every URL from the view model loads through that client. The
 * client hides the progress indicator when a page finishes. It also lets the view model claim
 * navigations it handles itself. When the main page hits a network failure, it blanks the WebView
 * and calls onNoNetwork.
 */
package payment

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.extensions.makeInvisible
import app.extensions.observeInFragment
import basket.CheckoutViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralnetor.copenhagencard.R
import app.binding.CheckoutBinding as FragmentPaymentBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PaymentFragment : Fragment(R.layout.fragment_payment) {

  private val binding: FragmentPaymentBinding by viewBinding(FragmentPaymentBinding::bind)

  // Owned by the hosting activity, so the same instance is shared with it
  private val viewModel: CheckoutViewModel by sharedViewModel()

  private fun setupWebView() {
    binding.checkoutWebView.settings.javaScriptEnabled = true
    binding.checkoutWebView.webViewClient = object : WebViewClient() {
      override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // We are here when the whole page is loaded,
        // we want to remove the loader
        binding.paymentProgress.isGone = true
      }
      override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
      ) {
        // Only timeout, connection and host lookup failures count as lost network; any other error
        // code leaves the page as it is.
        if (errorCode == WebViewClient.ERROR_TIMEOUT ||
          errorCode == WebViewClient.ERROR_CONNECT ||
          errorCode == WebViewClient.ERROR_HOST_LOOKUP
        ) {
          binding?.checkoutWebView?.let {
            it.makeInvisible()
            // Stops the WebView from displaying its content
            binding.checkoutWebView.loadUrl("about:blank")
          }
          viewModel.onNoNetwork()
        }
      }
      override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val requestUrl = request?.url.toString()
        // Returning true keeps the WebView from loading a URL the view model claims; every other
        // URL gets the default handling.
        return if (viewModel.shouldOverrideUrl(requestUrl)) {
          true
        } else {
          super.shouldOverrideUrlLoading(view, request)
        }
      }

      override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
      ) {
        val errorCode = error.errorCode
        val description = error.description.toString()
        val failingUrl = request.url.toString()
        // Newer platforms call this overload, also for a page's sub-resources; forwarding the page's
        // own errors here keeps one handling path for both.
        if (request.isForMainFrame) onReceivedError(view, errorCode, description, failingUrl)
      }
    }
  }

  private fun showCheckout(url: String) {
    // Made visible again here because an earlier network error may have hidden it and loaded a
    // blank page.
    binding.checkoutWebView.isVisible = true
    binding.checkoutWebView.loadUrl(url)
  }

  private fun observeUrls() {
    observeInFragment(viewModel.paymentUrl, ::showCheckout)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    setupWebView()
    observeUrls()
  }
}
