/*
 * Binds a section layout, R.layout.item_content_section, made of a title text and a RecyclerView
 * of cards under a ConstraintLayout root. inflate, offered only in its three-argument form, passes
 * the root to bind. bind finds the two children by id and reuses the root as contentLayout; a
 * missing child ends in a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetor.copenhagencard.R;

public final class ItemContentSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under rvCardsContent; the holder only references it and sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView cardsRecycler;

  /**
   * Same object as the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView sectionTitle;

  private ItemContentSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cardsRecycler, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.cardsRecycler = cardsRecycler;
    this.contentLayout = contentLayout;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand below; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_content_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentSectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.rvCardsContent;
      RecyclerView cardsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cardsRecycler == null) {
        break missingId;
      }

      // Taken from the root between the two lookups; it changes neither id nor the failure
      // message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tvSectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      return new ItemContentSectionBinding((ConstraintLayout) rootView, cardsRecycler,
          contentLayout, sectionTitle);
    }
    // id is still the failed lookup, rvCardsContent or tvSectionTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
