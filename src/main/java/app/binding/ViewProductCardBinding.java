/*
 * Binds a product card layout with a blur view and its border, a background image, an hours
 * display and four status labels. inflate merges the layout into a required parent and binds
 * against that parent, so getRoot returns the parent. bind can also be called directly on any view
 * that contains the fourteen ids. It walks them in a fixed order and throws an exception naming
 * the first one it does not find. The two Group fields let callers show or hide the blur and hours
 * parts as units.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetor.copenhagencard.R;

import eightbitlab.com.blurview.BlurView;

import java.util.Objects;

public final class ViewProductCardBinding implements ViewBinding {
  /**
   * The View given to bind; through inflate this is the parent container, which is why it is typed
   * as View rather than a layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BlurView blurView;

  /**
   * A ConstraintLayout found beneath rootView; when bound through inflate it is a separate view
   * from the parent that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Changing a Group's visibility applies to every view it references, so one call shows or hides
   * all the views listed in it.
   */
  @NonNull
  public final Group gBlur;

  @NonNull
  public final Group gHours;

  @NonNull
  public final ImageView ivCardBackground;

  @NonNull
  public final ImageView ivHoursCircle;

  @NonNull
  public final TextView tvCardHoursTitle;

  @NonNull
  public final TextView tvCardHoursValue;

  /**
   * The four label fields are separate TextViews, so callers choose which one to show; nothing in
   * this class stops several being visible together.
   */
  @NonNull
  public final TextView tvLabelBlocked;

  @NonNull
  public final TextView tvLabelExpired;

  @NonNull
  public final TextView tvLabelNotActivated;

  @NonNull
  public final TextView tvLabelTransferred;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View vBlurBorder;

  private ViewProductCardBinding(@NonNull View rootView, @NonNull BlurView blurView,
      @NonNull ConstraintLayout clRoot, @NonNull Group gBlur, @NonNull Group gHours,
      @NonNull ImageView ivCardBackground, @NonNull ImageView ivHoursCircle,
      @NonNull TextView tvCardHoursTitle, @NonNull TextView tvCardHoursValue,
      @NonNull TextView tvLabelBlocked, @NonNull TextView tvLabelExpired,
      @NonNull TextView tvLabelNotActivated, @NonNull TextView tvLabelTransferred,
      @NonNull TextView tvTitle, @NonNull View vBlurBorder) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.clRoot = clRoot;
    this.gBlur = gBlur;
    this.gHours = gHours;
    this.ivCardBackground = ivCardBackground;
    this.ivHoursCircle = ivHoursCircle;
    this.tvCardHoursTitle = tvCardHoursTitle;
    this.tvCardHoursValue = tvCardHoursValue;
    this.tvLabelBlocked = tvLabelBlocked;
    this.tvLabelExpired = tvLabelExpired;
    this.tvLabelNotActivated = tvLabelNotActivated;
    this.tvLabelTransferred = tvLabelTransferred;
    this.tvTitle = tvTitle;
    this.vBlurBorder = vBlurBorder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required, since the layout's children are added directly to it.
   */
  @NonNull
  public static ViewProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException carrying the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, inflate adds the layout's content to parent
    // immediately.
    inflater.inflate(R.layout.view_product_card, parent);
    // Binds against parent because the inflated views now sit inside it.
    return bind(parent);
  }

  @NonNull
  public static ViewProductCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blurView;
      // If a view with this id is not a BlurView, the assignment throws ClassCastException instead
      // of taking the missing-id path; each typed lookup below behaves the same way.
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.gBlur;
      Group gBlur = ViewBindings.findChildViewById(rootView, id);
      if (gBlur == null) {
        break missingId;
      }

      id = R.id.gHours;
      Group gHours = ViewBindings.findChildViewById(rootView, id);
      if (gHours == null) {
        break missingId;
      }

      id = R.id.ivCardBackground;
      ImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBackground == null) {
        break missingId;
      }

      id = R.id.ivHoursCircle;
      ImageView ivHoursCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivHoursCircle == null) {
        break missingId;
      }

      id = R.id.tvCardHoursTitle;
      TextView tvCardHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardHoursTitle == null) {
        break missingId;
      }

      id = R.id.tvCardHoursValue;
      TextView tvCardHoursValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCardHoursValue == null) {
        break missingId;
      }

      id = R.id.tvLabelBlocked;
      TextView tvLabelBlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBlocked == null) {
        break missingId;
      }

      id = R.id.tvLabelExpired;
      TextView tvLabelExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelExpired == null) {
        break missingId;
      }

      id = R.id.tvLabelNotActivated;
      TextView tvLabelNotActivated = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNotActivated == null) {
        break missingId;
      }

      id = R.id.tvLabelTransferred;
      TextView tvLabelTransferred = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTransferred == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBlurBorder;
      View vBlurBorder = ViewBindings.findChildViewById(rootView, id);
      if (vBlurBorder == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. rootView is stored without a cast,
      // so any View type is accepted.
      return new ViewProductCardBinding(rootView, blurView, clRoot, gBlur, gHours, ivCardBackground,
          ivHoursCircle, tvCardHoursTitle, tvCardHoursValue, tvLabelBlocked, tvLabelExpired,
          tvLabelNotActivated, tvLabelTransferred, tvTitle, vBlurBorder);
    }
    // Example: a layout lacking ivHoursCircle fails after five lookups succeed. The message names
    // ivHoursCircle, and none of the text views or vBlurBorder are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
