/*
 * Wraps a layout whose root is itself a single ImageView, so the root and attractionImage end up
 * as the same object. inflate builds the view and hands it to bind, which only null-checks and
 * casts, with no child lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnetor.copenhagencard.R;

import androidx.viewbinding.ViewBinding;

public final class AttractionImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView attractionImage;

  private AttractionImageBinding(@NonNull ImageView rootView, @NonNull ImageView attractionImage) {
    this.rootView = rootView;
    this.attractionImage = attractionImage;
  }

  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttractionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout params; attaching happens below and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_attraction_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttractionImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView attractionImage = (ImageView) rootView;

    return new AttractionImageBinding((ImageView) rootView, attractionImage);
  }
}
