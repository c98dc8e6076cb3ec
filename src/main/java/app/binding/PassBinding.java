/*
 * Binds the pass screen: a close button, a logo inside an image container, five text views and a
 * WebView that shows the card's QR code. inflate builds R.layout.fragment_pass and hands the root
 * to bind. bind resolves nine children in a fixed order, casts the root to ConstraintLayout and
 * builds the binding. The first missing child ends bind with a NullPointerException naming its id,
 * so every field of a binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnetor.copenhagencard.R;

public final class PassBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Same object that was passed to bind, stored as a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final FloatingActionButton closeButton;

  public final TextView expiresTitle;

  public final FrameLayout imageContainer;

  public final TextView cardExpirationDate;

  public final TextView passLabel;

  public final TextView passVariant;

  public final ImageView passLogo;

  public final WebView qrCodeView;

  public final TextView transportZones;

  /**
   * Arguments follow this parameter order, not the field order. Five parameters are TextViews, for
   * example cardExpirationDate and expiresTitle, and swapping them still compiles but shows each
   * text in the other view.
   */
  private PassBinding(ConstraintLayout rootView,
      FloatingActionButton closeButton, FrameLayout imageContainer,
      ImageView passLogo, TextView cardExpirationDate,
      TextView expiresTitle, TextView passLabel, TextView passVariant,
      TextView transportZones, WebView qrCodeView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imageContainer = imageContainer;
    this.passLogo = passLogo;
    this.cardExpirationDate = cardExpirationDate;
    this.expiresTitle = expiresTitle;
    this.passLabel = passLabel;
    this.passVariant = passVariant;
    this.transportZones = transportZones;
    this.qrCodeView = qrCodeView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers always pass a parent argument; it may be null only when attachToParent is false.
   * Inflating with false and then calling addView returns the layout root rather than the parent.
   */
  public static PassBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PassBinding bind(View rootView) {
    int id;
    missingId: {
      // IntroBinding and ProductDetailBinding also look up fabClose; each lookup searches only its
      // own rootView, so the shared id does not mix the screens.
      id = R.id.fabClose;
      FloatingActionButton closeButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.flImageContainer;
      FrameLayout imageContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.ivPassLogo;
      ImageView passLogo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passLogo == null) {
        break missingId;
      }

      id = R.id.tvCardExpirationDate;
      TextView cardExpirationDate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardExpirationDate == null) {
        break missingId;
      }

      id = R.id.tvExpiresTitle;
      TextView expiresTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (expiresTitle == null) {
        break missingId;
      }

      id = R.id.tvPassLabel;
      TextView passLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passLabel == null) {
        break missingId;
      }

      id = R.id.tvPassVariant;
      TextView passVariant = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passVariant == null) {
        break missingId;
      }

      id = R.id.tvTransportZones;
      TextView transportZones = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (transportZones == null) {
        break missingId;
      }

      // The QR code view must be a WebView, or the lookup throws ClassCastException.
      id = R.id.vwCardQrCode;
      WebView qrCodeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (qrCodeView == null) {
        break missingId;
      }

      // The cast runs only after all nine children are found; a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new PassBinding((ConstraintLayout) rootView, closeButton, imageContainer, passLogo,
          cardExpirationDate, expiresTitle, passLabel, passVariant, transportZones, qrCodeView);
    }
    // After a break, id names the first view that was not found. Example: a missing tvPassLabel
    // stops bind before tvPassVariant, tvTransportZones and vwCardQrCode are tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
