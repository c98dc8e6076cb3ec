/*
 * Binds the main screen: a CoordinatorLayout root with a bottom app bar, a floating button, a
 * FrameLayout content container and an included navigation bar. bind looks up the four IDs in
 * order and wraps the navigation bar's view in its own NavigationBarBinding. It then stores
 * everything in final fields. If any lookup comes back empty, a NullPointerException naming that
 * ID is thrown. inflate creates the view from activity_main and hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnetor.copenhagencard.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar babNavigation;

  @NonNull
  public final FloatingActionButton btnNavigationCards;

  @NonNull
  public final FrameLayout contentFragment;

  /**
   * Holds a nested binding rather than a raw view, so the navigation bar's children are reached
   * through this object's fields.
   */
  @NonNull
  public final NavigationBarBinding vNavigationBottom;

  private MainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar babNavigation, @NonNull FloatingActionButton btnNavigationCards,
      @NonNull FrameLayout contentFragment, @NonNull NavigationBarBinding navigationBottom) {
    this.rootView = rootView;
    this.babNavigation = babNavigation;
    this.btnNavigationCards = btnNavigationCards;
    this.contentFragment = contentFragment;
    // The constructor parameter is named navigationBottom but is stored in the field
    // vNavigationBottom.
    this.vNavigationBottom = navigationBottom;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.babNavigation;
      BottomAppBar babNavigation = ViewBindings.findChildViewById(rootView, id);
      if (babNavigation == null) {
        break missingId;
      }

      id = R.id.btnNavigationCards;
      FloatingActionButton btnNavigationCards = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigationCards == null) {
        break missingId;
      }

      id = R.id.contentFragment;
      FrameLayout contentFragment = ViewBindings.findChildViewById(rootView, id);
      if (contentFragment == null) {
        break missingId;
      }

      id = R.id.vNavigationBottom;
      // Looked up as a plain View because it is only handed on to NavigationBarBinding.bind and
      // not kept directly.
      View vNavigationBottom = ViewBindings.findChildViewById(rootView, id);
      if (vNavigationBottom == null) {
        break missingId;
      }
      // Runs only after the null check, so this call always receives a non-null view; an exception
      // thrown inside it is not caught here and does not go through the missingId message.
      NavigationBarBinding navigationBottom = NavigationBarBinding.bind(vNavigationBottom);

      return new MainActivityBinding((CoordinatorLayout) rootView, babNavigation,
          btnNavigationCards, contentFragment, navigationBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
