/*
 * Gives typed access to the app-info screen's views. Both inflate overloads end in bind, which can
 * also take a view that already exists. bind finds the three required child views by ID in a fixed
 * order and returns the binding, or throws a NullPointerException naming the first one that is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnetor.copenhagencard.R;

/**
 * Binds activity_app_info, whose root LinearLayout is also the container that gets the gradient.
 */
public final class AppInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView deviceIdText;

  @NonNull
  public final MaterialButton licenseButton;

  private AppInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView infoText,
      @NonNull TextView deviceIdText, @NonNull MaterialButton licenseButton) {
    this.rootView = rootView;
    // container is the same object as rootView, so a change made through one shows through the
    // other.
    this.container = rootView;
    this.infoText = infoText;
    this.deviceIdText = deviceIdText;
    this.licenseButton = licenseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so bind gets the layout's
    // own root rather than the parent; attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the ID of the first missing view for
    // the message below.
    missingId: {
      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.deviceIdText;
      TextView deviceIdText = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdText == null) {
        break missingId;
      }

      id = R.id.licenseButton;
      MaterialButton licenseButton = ViewBindings.findChildViewById(rootView, id);
      if (licenseButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AppInfoBinding((LinearLayout) rootView, infoText, deviceIdText, licenseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
