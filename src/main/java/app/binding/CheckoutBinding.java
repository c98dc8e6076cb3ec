/*
 * Binds the checkout screen's view tree, which must already be inflated, to its progress bar and
 * web view through bind. The two lookups run in order, and the first missing one ends bind with a
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnetor.copenhagencard.R;

public final class CheckoutBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final ProgressBar paymentProgress;

  public final WebView checkoutWebView;

  private CheckoutBinding(ConstraintLayout rootView, ProgressBar paymentProgress,
      WebView checkoutWebView) {
    this.rootView = rootView;
    this.paymentProgress = paymentProgress;
    this.checkoutWebView = checkoutWebView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CheckoutBinding bind(View rootView) {
    int id;
    // id keeps the last id tried, so the message names the first absent view; if pbPaymentProgress
    // is missing, wvCheckout is never looked up.
    missingId: {
      id = R.id.pbPaymentProgress;
      ProgressBar paymentProgress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (paymentProgress == null) {
        break missingId;
      }

      id = R.id.wvCheckout;
      WebView checkoutWebView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkoutWebView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after both lookups succeed; any other root type throws
      // ClassCastException here.
      return new CheckoutBinding((ConstraintLayout) rootView, paymentProgress, checkoutWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
