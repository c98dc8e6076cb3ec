/*
 * Binds a ConstraintLayout root holding two MaterialButtons, an ImageView and two TextViews, found
 * by ID and stored in public fields whose names drop the ID prefixes; for example, btnSkip becomes
 * skipButton. bind stops at the first missing view and throws a NullPointerException naming it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnetor.copenhagencard.R;

public final class FragmentIntroStartGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final MaterialButton startGuideButton;

  @NonNull
  public final ImageView phonesImage;

  @NonNull
  public final TextView getCardTitle;

  @NonNull
  public final TextView introSubtitle;

  /**
   * Parameter order matches the argument order in bind. The two buttons and the two text views
   * share types, so swapping a pair would still compile but assign the views to the wrong fields.
   */
  private FragmentIntroStartGuideBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton skipButton,
      @NonNull MaterialButton startGuideButton, @NonNull ImageView phonesImage,
      @NonNull TextView getCardTitle, @NonNull TextView introSubtitle) {
    this.rootView = rootView;
    this.skipButton = skipButton;
    this.startGuideButton = startGuideButton;
    this.phonesImage = phonesImage;
    this.getCardTitle = getCardTitle;
    this.introSubtitle = introSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroStartGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here with id still holding that view's ID. For example, a
    // missing tvGetCardTitle breaks after three successful lookups.
    missingId: {
      id = R.id.btnSkip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, R.id.btnSkip);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnStartGuide;
      MaterialButton btnStartGuide = ViewBindings.findChildViewById(rootView, R.id.btnStartGuide);
      if (btnStartGuide == null) {
        break missingId;
      }

      id = R.id.ivPhones;
      ImageView ivPhones = ViewBindings.findChildViewById(rootView, R.id.ivPhones);
      if (ivPhones == null) {
        break missingId;
      }

      id = R.id.tvGetCardTitle;
      TextView tvGetCardTitle = ViewBindings.findChildViewById(rootView, R.id.tvGetCardTitle);
      if (tvGetCardTitle == null) {
        break missingId;
      }

      id = R.id.tvIntroSubtitle;
      TextView tvIntroSubtitle = ViewBindings.findChildViewById(rootView, R.id.tvIntroSubtitle);
      if (tvIntroSubtitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only on success, so a root of another type fails here
      // with ClassCastException.
      return new FragmentIntroStartGuideBinding((ConstraintLayout) rootView, btnSkip, btnStartGuide, ivPhones,
          tvGetCardTitle, tvIntroSubtitle);
    }
    // Uses the last assigned id, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
