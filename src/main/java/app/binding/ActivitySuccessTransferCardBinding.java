/*
 * Maps the transfer-success layout, R.layout.activity_sucess_transfer_card, to a small holder with
 * a close button, a logo image and a title text under a FrameLayout root. inflate builds the views
 * and passes the root to bind. bind finds the three children by id in order, and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetor.copenhagencard.R;

public final class ActivitySuccessTransferCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the root to be a FrameLayout, or its cast throws a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain Button, so a view of Button or any of its subclasses under btnCloseTransfer
   * satisfies bind.
   */
  @NonNull
  public final Button closeButton;

  @NonNull
  public final ImageView successLogo;

  @NonNull
  public final TextView transferSuccessTitle;

  private ActivitySuccessTransferCardBinding(@NonNull FrameLayout rootView,
      @NonNull Button closeButton, @NonNull ImageView successLogo,
      @NonNull TextView transferSuccessTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.successLogo = successLogo;
    this.transferSuccessTitle = transferSuccessTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessTransferCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessTransferCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, never by the inflater; a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_sucess_transfer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessTransferCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // The ids here are btnCloseTransfer, ivSuccessfulLogo and tvTransferSuccessfulCardTitle,
      // checked in that order.
      id = R.id.btnCloseTransfer;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivSuccessfulLogo;
      ImageView successLogo = ViewBindings.findChildViewById(rootView, id);
      if (successLogo == null) {
        break missingId;
      }

      id = R.id.tvTransferSuccessfulCardTitle;
      TextView transferSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (transferSuccessTitle == null) {
        break missingId;
      }

      // All three children were found; only the root cast can still fail.
      return new ActivitySuccessTransferCardBinding((FrameLayout) rootView, closeButton, successLogo,
          transferSuccessTitle);
    }
    // id is the lookup that failed; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
