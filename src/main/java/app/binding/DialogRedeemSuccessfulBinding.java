/*
 * Binds the layout of a dialog shown after a successful redeem, with a cancel button, a logo image
 * and a title. The inflate methods create the view tree from the layout resource and optionally
 * attach it to a parent, then pass the root to bind. bind checks for three child ids and casts the
 * root to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnetor.copenhagencard.R;

public final class DialogRedeemSuccessfulBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRedeemSuccessCancel;

  @NonNull
  public final ImageView ivSuccessfulLogo;

  @NonNull
  public final TextView tvRedeemSuccessfulTitle;

  private DialogRedeemSuccessfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRedeemSuccessCancel, @NonNull ImageView ivSuccessfulLogo,
      @NonNull TextView tvRedeemSuccessfulTitle) {
    this.rootView = rootView;
    this.btnRedeemSuccessCancel = btnRedeemSuccessCancel;
    this.ivSuccessfulLogo = ivSuccessfulLogo;
    this.tvRedeemSuccessfulTitle = tvRedeemSuccessfulTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no parent to resolve them and
   * the view is not attached anywhere.
   */
  @NonNull
  public static DialogRedeemSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedeemSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so a non-null parent still supplies layout params
    // but inflate returns the layout's own root rather than the parent. Attaching is then done
    // separately with addView. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_redeem_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // root is the dialog's own ConstraintLayout here, never the parent, so getRoot returns it in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static DialogRedeemSuccessfulBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRedeemSuccessCancel;
      MaterialButton btnRedeemSuccessCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeemSuccessCancel == null) {
        break missingId;
      }

      id = R.id.ivSuccessfulLogo;
      ImageView ivSuccessfulLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessfulLogo == null) {
        break missingId;
      }

      id = R.id.tvRedeemSuccessfulTitle;
      TextView tvRedeemSuccessfulTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemSuccessfulTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new DialogRedeemSuccessfulBinding((ConstraintLayout) rootView,
          btnRedeemSuccessCancel, ivSuccessfulLogo, tvRedeemSuccessfulTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
