/*
 * Binds the intro screen: a close button, a page indicator and a ViewPager, with the
 * ConstraintLayout root exposed both as the root and as contentLayout. inflate builds
 * R.layout.activity_intro and hands the root to bind. bind looks the children up in order and
 * throws NullPointerException naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rd.PageIndicatorView;
import com.ralnetor.copenhagencard.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IntroBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field act on one view.
   */
  public final ConstraintLayout contentLayout;

  public final FloatingActionButton closeButton;

  public final PageIndicatorView pageIndicator;

  public final ViewPager introPager;

  /**
   * bind passes the same ConstraintLayout both as rootView and as contentLayout.
   */
  private IntroBinding(ConstraintLayout rootView,
      FloatingActionButton closeButton, PageIndicatorView pageIndicator,
      ConstraintLayout contentLayout, ViewPager introPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeButton = closeButton;
    this.pageIndicator = pageIndicator;
    this.introPager = introPager;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static IntroBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IntroBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A null parent is allowed only when attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IntroBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fabClose;
      FloatingActionButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.indicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // The root view doubles as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // If the root was not a ConstraintLayout, the cast above has already thrown
      // ClassCastException before this lookup runs.
      id = R.id.vpIntro;
      ViewPager introPager = ViewBindings.findChildViewById(rootView, id);
      if (introPager == null) {
        break missingId;
      }

      return new IntroBinding(contentLayout, closeButton, pageIndicator,
          contentLayout, introPager);
    }
    // id still holds the id of the lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
