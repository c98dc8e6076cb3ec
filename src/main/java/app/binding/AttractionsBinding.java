/*
 * Holds typed references to the views of an attractions screen that has already been inflated.
 * bind finds each required child by its resource id. It either returns an instance whose six view
 * fields are all non-null, or throws an exception naming the first id it could not find. The root
 * passed in must be a CoordinatorLayout, because bind casts it to one and getRoot hands that same
 * object back.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetor.copenhagencard.R;
import com.ralnetor.copenhagencard.view.ProductChipsView;

public final class AttractionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar pbAttractionsProgressBar;

  @NonNull
  public final ProductChipsView pcvProducts;

  @NonNull
  public final RecyclerView rvAttractionSections;

  @NonNull
  public final TextView tvFilterBy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewing;

  /**
   * Private, so instances come only from bind, which has already checked every view for null
   * before calling it.
   */
  private AttractionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar pbAttractionsProgressBar, @NonNull ProductChipsView pcvProducts,
      @NonNull RecyclerView rvAttractionSections, @NonNull TextView tvFilterBy,
      @NonNull TextView tvTitle, @NonNull TextView tvViewing) {
    this.rootView = rootView;
    this.pbAttractionsProgressBar = pbAttractionsProgressBar;
    this.pcvProducts = pcvProducts;
    this.rvAttractionSections = rvAttractionSections;
    this.tvFilterBy = tvFilterBy;
    this.tvTitle = tvTitle;
    this.tvViewing = tvViewing;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the children in a fixed order: progress bar, chips, list, then the three text views.
   */
  @NonNull
  public static AttractionsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. Because
    // id always holds the id last tried, the message names the view that was absent.
    missingId: {
      id = R.id.pbAttractionsProgressBar;
      // If a view with this id exists but is not a ProgressBar, the assignment throws
      // ClassCastException instead of taking the missing-id path.
      ProgressBar pbAttractionsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbAttractionsProgressBar == null) {
        break missingId;
      }

      id = R.id.pcvProducts;
      ProductChipsView pcvProducts = ViewBindings.findChildViewById(rootView, id);
      if (pcvProducts == null) {
        break missingId;
      }

      id = R.id.rvAttractionSections;
      RecyclerView rvAttractionSections = ViewBindings.findChildViewById(rootView, id);
      if (rvAttractionSections == null) {
        break missingId;
      }

      id = R.id.tvFilterBy;
      TextView tvFilterBy = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterBy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewing;
      TextView tvViewing = ViewBindings.findChildViewById(rootView, id);
      if (tvViewing == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new AttractionsBinding((CoordinatorLayout) rootView, pbAttractionsProgressBar,
          pcvProducts, rvAttractionSections, tvFilterBy, tvTitle, tvViewing);
    }
    // Example: if tvFilterBy is absent, the search stops there, tvTitle and tvViewing are never
    // looked up, and getResourceName gives a name ending in id/tvFilterBy for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
