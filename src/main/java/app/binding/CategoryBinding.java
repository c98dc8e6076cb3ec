/*
 * Binds one category row: a logo image, a check mark image and a title under a ConstraintLayout
 * root. inflate builds the row from item_category and passes it to bind. bind resolves the three
 * children in order and throws with the name of the first one absent.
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

import com.ralnetor.copenhagencard.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCategoryLogo;

  @NonNull
  public final ImageView ivCheckMark;

  @NonNull
  public final TextView tvCategoryTitle;

  private CategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCategoryLogo,
      @NonNull ImageView ivCheckMark, @NonNull TextView tvCategoryTitle) {
    this.rootView = rootView;
    this.ivCategoryLogo = ivCategoryLogo;
    this.ivCheckMark = ivCheckMark;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a parent given, the parent only shapes the layout params; the
    // row is not added to it.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCategoryLogo;
      // If both ivCategoryLogo and tvCategoryTitle are absent, only ivCategoryLogo is reported,
      // since the first failed lookup ends the search.
      ImageView ivCategoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryLogo == null) {
        break missingId;
      }

      id = R.id.ivCheckMark;
      ImageView ivCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckMark == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      return new CategoryBinding((ConstraintLayout) rootView, ivCategoryLogo, ivCheckMark,
          tvCategoryTitle);
    }
    // The message joins the fixed prefix with the full resource name, ending in :id/ivCheckMark
    // when only the check mark is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
