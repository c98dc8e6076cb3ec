/*
 * Binds the failed card transfer layout. inflate builds R.layout.activity_failed_transfer_card and
 * passes the root to bind, which resolves five required children in order and casts the root to
 * FrameLayout. A missing child makes bind throw NullPointerException naming the first absent id,
 * so no binding is ever partly filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetor.copenhagencard.R;

public final class FailedTransferCardBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MaterialButton cancelButton;

  public final ImageView failedLogo;

  public final MaterialButton retryButton;

  public final TextView failedDescriptionTitle;

  public final TextView failedTitle;

  /**
   * Arguments follow this parameter order, not the field order; the two MaterialButtons and the
   * two TextViews can be swapped without a compile error.
   */
  private FailedTransferCardBinding(FrameLayout rootView,
      MaterialButton cancelButton, MaterialButton retryButton,
      ImageView failedLogo, TextView failedDescriptionTitle,
      TextView failedTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.retryButton = retryButton;
    this.failedLogo = failedLogo;
    this.failedDescriptionTitle = failedDescriptionTitle;
    this.failedTitle = failedTitle;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FailedTransferCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FailedTransferCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below so that the layout root is
    // returned. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_failed_transfer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FailedTransferCardBinding bind(View rootView) {
    int id;
    missingId: {
      // FinishTransferCardBinding binds this same id as a plain Button; here the view must be a
      // MaterialButton, or the lookup throws ClassCastException.
      id = R.id.btnCancelTransfer;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnRetryTransfer;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.ivFailedLogo;
      ImageView failedLogo = ViewBindings.findChildViewById(rootView, id);
      if (failedLogo == null) {
        break missingId;
      }

      id = R.id.tvTransferCardFailedDescriptionTitle;
      TextView failedDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (failedDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tvTransferCardFailedTitle;
      TextView failedTitle = ViewBindings.findChildViewById(rootView, id);
      if (failedTitle == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only when all five children exist; any other root type
      // throws ClassCastException.
      return new FailedTransferCardBinding((FrameLayout) rootView, cancelButton, retryButton,
          failedLogo, failedDescriptionTitle, failedTitle);
    }
    // id still holds the id whose lookup returned null; for example, a missing ivFailedLogo stops
    // bind before either TextView is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
