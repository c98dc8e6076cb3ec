/*
 * Binds a people-selection layout with add and remove buttons and three text views. inflate places
 * the layout's children straight into the given parent and then binds against that parent. As a
 * result, the parent is both the search root and what getRoot returns. bind on its own accepts any
 * View and looks up the five ids beneath it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnetor.copenhagencard.R;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPeopleSelectionBinding implements ViewBinding {
  /**
   * Holds whatever View bind received. When created through inflate, this is the parent ViewGroup
   * rather than a view built from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FloatingActionButton fbAddPerson;

  @NonNull
  public final FloatingActionButton fbRemovePerson;

  @NonNull
  public final TextView tvPersonCount;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvTotalSum;

  private ViewPeopleSelectionBinding(@NonNull View rootView,
      @NonNull FloatingActionButton fbAddPerson, @NonNull FloatingActionButton fbRemovePerson,
      @NonNull TextView tvPersonCount, @NonNull TextView tvSectionTitle,
      @NonNull TextView tvTotalSum) {
    this.rootView = rootView;
    this.fbAddPerson = fbAddPerson;
    this.fbRemovePerson = fbRemovePerson;
    this.tvPersonCount = tvPersonCount;
    this.tvSectionTitle = tvSectionTitle;
    this.tvTotalSum = tvTotalSum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required: inflate needs a container to put the layout's children into.
   */
  @NonNull
  public static ViewPeopleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // Passing a non-null root without an attach flag attaches the inflated content to parent.
    inflater.inflate(R.layout.view_people_selection, parent);
    // The views now live inside parent, so binding against parent finds them. The view returned by
    // inflate is not needed.
    return bind(parent);
  }

  @NonNull
  public static ViewPeopleSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fbAddPerson;
      FloatingActionButton fbAddPerson = ViewBindings.findChildViewById(rootView, id);
      if (fbAddPerson == null) {
        break missingId;
      }

      id = R.id.fbRemovePerson;
      FloatingActionButton fbRemovePerson = ViewBindings.findChildViewById(rootView, id);
      if (fbRemovePerson == null) {
        break missingId;
      }

      id = R.id.tvPersonCount;
      TextView tvPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCount == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalSum;
      TextView tvTotalSum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSum == null) {
        break missingId;
      }

      return new ViewPeopleSelectionBinding(rootView, fbAddPerson, fbRemovePerson, tvPersonCount,
          tvSectionTitle, tvTotalSum);
    }
    // Example: if tvPersonCount is missing, fbAddPerson and fbRemovePerson have been found, but
    // the message names tvPersonCount and the last two ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
