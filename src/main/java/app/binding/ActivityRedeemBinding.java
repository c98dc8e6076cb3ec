/*
 * Holds typed references to the views of the redeem layout, so callers can reach them without
 * repeated id lookups. Both inflate overloads turn R.layout.activity_redeem into a view tree and
 * hand its root to bind. bind can also be called directly on a view tree that already exists. It
 * finds each required child by id, casts the root to ScrollView and builds the holder. The first
 * required child that bind cannot find stops it with a NullPointerException naming that id, so a
 * partly filled holder is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnetor.copenhagencard.R;

public final class ActivityRedeemBinding implements ViewBinding {
  /**
   * The root of the tree, exposed only through getRoot; bind fills it by casting the view it was
   * given, so that view must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnReceiveCard;

  @NonNull
  public final MaterialButton btnRedeemVoucher;

  @NonNull
  public final TextInputEditText etRedeemCode;

  /**
   * Bound to the child with id pbRedeemProgress, not to an id matching the field name.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound to the child with id tbRedeem.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound to tilRedeemCode; etRedeemCode is found by its own separate lookup.
   */
  @NonNull
  public final TextInputLayout redeemCodeLayout;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvReceiveText;

  @NonNull
  public final TextView tvReceiveTitle;

  @NonNull
  public final TextView tvRedeemSubtitle;

  @NonNull
  public final TextView tvRedeemText;

  @NonNull
  public final TextView tvRedeemTitle;

  /**
   * Found under the id view and typed only as View, so any widget under that id satisfies bind.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor stores them without further checks.
   */
  private ActivityRedeemBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnReceiveCard,
      @NonNull MaterialButton btnRedeemVoucher, @NonNull TextInputEditText etRedeemCode,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull TextInputLayout redeemCodeLayout, @NonNull TextView tvOr,
      @NonNull TextView tvReceiveText, @NonNull TextView tvReceiveTitle,
      @NonNull TextView tvRedeemSubtitle, @NonNull TextView tvRedeemText,
      @NonNull TextView tvRedeemTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnReceiveCard = btnReceiveCard;
    this.btnRedeemVoucher = btnRedeemVoucher;
    this.etRedeemCode = etRedeemCode;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.redeemCodeLayout = redeemCodeLayout;
    this.tvOr = tvOr;
    this.tvReceiveText = tvReceiveText;
    this.tvReceiveTitle = tvReceiveTitle;
    this.tvRedeemSubtitle = tvRedeemSubtitle;
    this.tvRedeemText = tvRedeemText;
    this.tvRedeemTitle = tvRedeemTitle;
    this.view = view;
  }

  /**
   * Returns the same root object on every call, the view that an activity or container shows.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout parameters
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches the root itself below, so a given parent
    // only supplies layout parameters during inflation.
    View root = inflater.inflate(R.layout.activity_redeem, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree, inflated here or elsewhere, as long as it holds every required id.
   */
  @NonNull
  public static ActivityRedeemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // The labeled block gives all failures one exit: each break skips the return and lands on the
    // reporting code, where id still holds the value of the lookup that just failed.
    missingId: {
      id = R.id.btnReceiveCard;
      MaterialButton btnReceiveCard = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveCard == null) {
        break missingId;
      }

      id = R.id.btnRedeemVoucher;
      MaterialButton btnRedeemVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeemVoucher == null) {
        break missingId;
      }

      id = R.id.etRedeemCode;
      TextInputEditText etRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (etRedeemCode == null) {
        break missingId;
      }

      id = R.id.pbRedeemProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tbRedeem;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tilRedeemCode;
      TextInputLayout redeemCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemCodeLayout == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvReceiveText;
      TextView tvReceiveText = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveText == null) {
        break missingId;
      }

      id = R.id.tvReceiveTitle;
      TextView tvReceiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTitle == null) {
        break missingId;
      }

      id = R.id.tvRedeemSubtitle;
      TextView tvRedeemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemSubtitle == null) {
        break missingId;
      }

      id = R.id.tvRedeemText;
      TextView tvRedeemText = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemText == null) {
        break missingId;
      }

      id = R.id.tvRedeemTitle;
      TextView tvRedeemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast of rootView throws a
      // ClassCastException if the root is not a ScrollView, even when every child was found.
      return new ActivityRedeemBinding((ScrollView) rootView, btnReceiveCard, btnRedeemVoucher,
          etRedeemCode, progressBar, toolbar, redeemCodeLayout, tvOr, tvReceiveText, tvReceiveTitle,
          tvRedeemSubtitle, tvRedeemText, tvRedeemTitle, view);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
