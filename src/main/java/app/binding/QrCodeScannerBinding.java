/*
 * Binds the QR code scanner screen: a ConstraintLayout root with a BarcodeView, an AppCompat
 * Toolbar and a status text view. Both inflate overloads read activity_qr_code_scanner and end in
 * bind. bind checks the three IDs in order and throws, naming the first absent one. The binding
 * only holds references, and nothing here starts or stops the scanner view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.journeyapps.barcodescanner.BarcodeView;
import com.ralnetor.copenhagencard.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QrCodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * BarcodeView comes from the barcode scanner library imported above, so the layout must use that
   * class for this ID or the lookup throws ClassCastException.
   */
  @NonNull
  public final BarcodeView bvQrCodeScanner;

  /**
   * This is the androidx.appcompat Toolbar, not the MaterialToolbar used in PurchaseBinding, and
   * the lookup casts to the class declared here.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvReadyToScan;

  private QrCodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarcodeView bvQrCodeScanner, @NonNull Toolbar toolbar,
      @NonNull TextView tvReadyToScan) {
    this.rootView = rootView;
    this.bvQrCodeScanner = bvQrCodeScanner;
    this.toolbar = toolbar;
    this.tvReadyToScan = tvReadyToScan;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root receives no container layout params and must be placed
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_qr_code_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeScannerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bvQrCodeScanner;
      BarcodeView bvQrCodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (bvQrCodeScanner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvReadyToScan;
      TextView tvReadyToScan = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyToScan == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded; the ConstraintLayout cast still
      // requires a root of that type.
      return new QrCodeScannerBinding((ConstraintLayout) rootView, bvQrCodeScanner, toolbar,
          tvReadyToScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
