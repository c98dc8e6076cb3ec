/*
 * Binds the confirm-screen view tree. bind looks up each required child by resource ID in a fixed
 * order, then hands the found views to a private constructor that stores them in public final
 * fields for callers to use directly. The root itself must be a NestedScrollView and is held
 * twice: as the private root returned by getRoot and as the public scrollView field. If any child
 * is absent, the lookup stops at that ID and ends in a NullPointerException naming it, so no
 * partly built binding is ever returned.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnetor.copenhagencard.R;

public final class ConfirmScreenBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnTermsAndConditions;

  @NonNull
  public final MaterialButton btnToPayment;

  @NonNull
  public final CheckBox cbQuestionnaire;

  @NonNull
  public final CheckBox cbTermsAndConditions;

  @NonNull
  public final ImageView ivDigitalCardIcon;

  /**
   * Same object as rootView, since bind fills it by casting the root rather than by an ID lookup.
   * Scrolling calls on either field reach one view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar pbConfirmProgressBar;

  @NonNull
  public final RecyclerView rvBasketList;

  @NonNull
  public final TextInputEditText tieUserConfirmEmail;

  @NonNull
  public final TextInputEditText tieUserEmail;

  @NonNull
  public final TextInputEditText tieUserName;

  @NonNull
  public final TextInputLayout tilUserConfirmEmail;

  @NonNull
  public final TextInputLayout tilUserEmail;

  @NonNull
  public final TextInputLayout tilUserName;

  @NonNull
  public final TextView tvBasketLabel;

  @NonNull
  public final TextView tvConfirmScreenTitle;

  @NonNull
  public final TextView tvDigitalCardLabel;

  @NonNull
  public final TextView tvQuestionnaire;

  private ConfirmScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnTermsAndConditions, @NonNull MaterialButton btnToPayment,
      @NonNull CheckBox cbQuestionnaire, @NonNull CheckBox cbTermsAndConditions,
      @NonNull ImageView ivDigitalCardIcon, @NonNull NestedScrollView scrollView,
      @NonNull ProgressBar pbConfirmProgressBar, @NonNull RecyclerView rvBasketList,
      @NonNull TextInputEditText tieUserConfirmEmail, @NonNull TextInputEditText tieUserEmail,
      @NonNull TextInputEditText tieUserName, @NonNull TextInputLayout tilUserConfirmEmail,
      @NonNull TextInputLayout tilUserEmail, @NonNull TextInputLayout tilUserName,
      @NonNull TextView tvBasketLabel, @NonNull TextView tvConfirmScreenTitle,
      @NonNull TextView tvDigitalCardLabel, @NonNull TextView tvQuestionnaire) {
    this.rootView = rootView;
    this.btnTermsAndConditions = btnTermsAndConditions;
    this.btnToPayment = btnToPayment;
    this.cbQuestionnaire = cbQuestionnaire;
    this.cbTermsAndConditions = cbTermsAndConditions;
    this.ivDigitalCardIcon = ivDigitalCardIcon;
    this.scrollView = scrollView;
    this.pbConfirmProgressBar = pbConfirmProgressBar;
    this.rvBasketList = rvBasketList;
    this.tieUserConfirmEmail = tieUserConfirmEmail;
    this.tieUserEmail = tieUserEmail;
    this.tieUserName = tieUserName;
    this.tilUserConfirmEmail = tilUserConfirmEmail;
    this.tilUserEmail = tilUserEmail;
    this.tilUserName = tilUserName;
    this.tvBasketLabel = tvBasketLabel;
    this.tvConfirmScreenTitle = tvConfirmScreenTitle;
    this.tvDigitalCardLabel = tvDigitalCardLabel;
    this.tvQuestionnaire = tvQuestionnaire;
  }

  /**
   * Returns the view given to bind, already cast, so callers get the NestedScrollView type without
   * casting again.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates nothing, so rootView must already contain all seventeen children looked up by ID. id
   * always holds the ID of the lookup in progress, so when a lookup returns null, the break leaves
   * the labeled block with id naming exactly that view.
   */
  @NonNull
  public static ConfirmScreenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a forward jump. Each failed lookup breaks out to the error path
    // below, and only the final return leaves the method when all lookups succeed.
    missingId: {
      // Set before the lookup so that a failure reports this view. For example, if
      // btnTermsAndConditions is absent, id stays at this value and the message ends in
      // id/btnTermsAndConditions.
      id = R.id.btnTermsAndConditions;
      MaterialButton btnTermsAndConditions = ViewBindings.findChildViewById(rootView, R.id.btnTermsAndConditions);
      if (btnTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.btnToPayment;
      MaterialButton btnToPayment = ViewBindings.findChildViewById(rootView, R.id.btnToPayment);
      if (btnToPayment == null) {
        break missingId;
      }

      id = R.id.cbQuestionnaire;
      CheckBox cbQuestionnaire = ViewBindings.findChildViewById(rootView, R.id.cbQuestionnaire);
      if (cbQuestionnaire == null) {
        break missingId;
      }

      id = R.id.cbTermsAndConditions;
      CheckBox cbTermsAndConditions = ViewBindings.findChildViewById(rootView, R.id.cbTermsAndConditions);
      if (cbTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.ivDigitalCardIcon;
      ImageView ivDigitalCardIcon = ViewBindings.findChildViewById(rootView, R.id.ivDigitalCardIcon);
      if (ivDigitalCardIcon == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly. A root that is not a NestedScrollView throws
      // ClassCastException at this point, after the first five lookups have already succeeded,
      // rather than the missing-view NullPointerException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.pbConfirmProgressBar;
      ProgressBar pbConfirmProgressBar = ViewBindings.findChildViewById(rootView, R.id.pbConfirmProgressBar);
      if (pbConfirmProgressBar == null) {
        break missingId;
      }

      id = R.id.rvBasketList;
      RecyclerView rvBasketList = ViewBindings.findChildViewById(rootView, R.id.rvBasketList);
      if (rvBasketList == null) {
        break missingId;
      }

      id = R.id.tieUserConfirmEmail;
      TextInputEditText tieUserConfirmEmail = ViewBindings.findChildViewById(rootView, R.id.tieUserConfirmEmail);
      if (tieUserConfirmEmail == null) {
        break missingId;
      }

      id = R.id.tieUserEmail;
      TextInputEditText tieUserEmail = ViewBindings.findChildViewById(rootView, R.id.tieUserEmail);
      if (tieUserEmail == null) {
        break missingId;
      }

      id = R.id.tieUserName;
      TextInputEditText tieUserName = ViewBindings.findChildViewById(rootView, R.id.tieUserName);
      if (tieUserName == null) {
        break missingId;
      }

      id = R.id.tilUserConfirmEmail;
      TextInputLayout tilUserConfirmEmail = ViewBindings.findChildViewById(rootView, R.id.tilUserConfirmEmail);
      if (tilUserConfirmEmail == null) {
        break missingId;
      }

      id = R.id.tilUserEmail;
      TextInputLayout tilUserEmail = ViewBindings.findChildViewById(rootView, R.id.tilUserEmail);
      if (tilUserEmail == null) {
        break missingId;
      }

      id = R.id.tilUserName;
      TextInputLayout tilUserName = ViewBindings.findChildViewById(rootView, R.id.tilUserName);
      if (tilUserName == null) {
        break missingId;
      }

      id = R.id.tvBasketLabel;
      TextView tvBasketLabel = ViewBindings.findChildViewById(rootView, R.id.tvBasketLabel);
      if (tvBasketLabel == null) {
        break missingId;
      }

      id = R.id.tvConfirmScreenTitle;
      TextView tvConfirmScreenTitle = ViewBindings.findChildViewById(rootView, R.id.tvConfirmScreenTitle);
      if (tvConfirmScreenTitle == null) {
        break missingId;
      }

      id = R.id.tvDigitalCardLabel;
      TextView tvDigitalCardLabel = ViewBindings.findChildViewById(rootView, R.id.tvDigitalCardLabel);
      if (tvDigitalCardLabel == null) {
        break missingId;
      }

      id = R.id.tvQuestionnaire;
      TextView tvQuestionnaire = ViewBindings.findChildViewById(rootView, R.id.tvQuestionnaire);
      if (tvQuestionnaire == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The root cast is repeated for the
      // constructor's rootView parameter and yields the same object as scrollView.
      return new ConfirmScreenBinding((NestedScrollView) rootView, btnTermsAndConditions,
          btnToPayment, cbQuestionnaire, cbTermsAndConditions, ivDigitalCardIcon, scrollView,
          pbConfirmProgressBar, rvBasketList, tieUserConfirmEmail, tieUserEmail, tieUserName,
          tilUserConfirmEmail, tilUserEmail, tilUserName, tvBasketLabel, tvConfirmScreenTitle,
          tvDigitalCardLabel, tvQuestionnaire);
    }
    // Turns the last attempted ID into its full resource name, of the form package:type/entry, so
    // the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with absent views.
    // Renaming or removing a view in the layout therefore requires changing this binding as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
