/*
 * Binds the start screen layout, R.layout.activity_start, to a holder of typed references. inflate
 * builds the view tree and passes its root to bind, which looks up six required children by id and
 * builds the holder. The root itself serves as contentLayout, so that field needs no lookup and
 * cannot be reported missing. A missing child ends bind with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnetor.copenhagencard.R;

public final class ActivityStartBinding implements ViewBinding {
  /**
   * Same object as contentLayout; both come from casting the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three buttons use the ids btnBuy, btnRedeem and btnUseWithoutCard, not their field names.
   */
  @NonNull
  public final MaterialButton buyButton;

  @NonNull
  public final MaterialButton redeemButton;

  @NonNull
  public final MaterialButton useWithoutCardButton;

  /**
   * The three images map to ivCityIcon, ivSwans and ivTitle.
   */
  @NonNull
  public final ImageView cityIcon;

  @NonNull
  public final ImageView swansImage;

  @NonNull
  public final ImageView titleImage;

  /**
   * Not a separate child: bind assigns the root here, so contentLayout and getRoot() are the same
   * object for every instance.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private ActivityStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buyButton, @NonNull MaterialButton redeemButton,
      @NonNull MaterialButton useWithoutCardButton, @NonNull ImageView cityIcon,
      @NonNull ImageView swansImage, @NonNull ImageView titleImage,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.redeemButton = redeemButton;
    this.useWithoutCardButton = useWithoutCardButton;
    this.cityIcon = cityIcon;
    this.swansImage = swansImage;
    this.titleImage = titleImage;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor laid out against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment fixed to false, then attaches by hand below if asked; parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Each break jumps to the reporting code with id set to the lookup that failed.
    missingId: {
      id = R.id.btnBuy;
      MaterialButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.btnRedeem;
      MaterialButton redeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }

      id = R.id.btnUseWithoutCard;
      MaterialButton useWithoutCardButton = ViewBindings.findChildViewById(rootView, id);
      if (useWithoutCardButton == null) {
        break missingId;
      }

      id = R.id.ivCityIcon;
      ImageView cityIcon = ViewBindings.findChildViewById(rootView, id);
      if (cityIcon == null) {
        break missingId;
      }

      id = R.id.ivSwans;
      ImageView swansImage = ViewBindings.findChildViewById(rootView, id);
      if (swansImage == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // Cast instead of looked up, and id keeps its last value, so a wrong root type fails here
      // with a ClassCastException rather than a missing-view message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new ActivityStartBinding((ConstraintLayout) rootView, buyButton, redeemButton,
          useWithoutCardButton, cityIcon, swansImage, titleImage, contentLayout);
    }
    // Turns the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
