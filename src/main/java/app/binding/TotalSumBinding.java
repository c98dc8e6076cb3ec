/*
 * Wraps the total-sum card's switch-line icon and total text in typed fields. bind finds both by
 * ID, the icon first, and throws a NullPointerException naming the first one absent; otherwise it
 * returns a binding whose root is the given view cast to CardView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetor.copenhagencard.R;

/**
 * Binds the total bar (view_total_sum) that PurchaseBinding includes as cvTotalSum.
 */
public final class TotalSumBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSwitchLine;

  @NonNull
  public final TextView tvTotalSum;

  private TotalSumBinding(@NonNull CardView rootView, @NonNull ImageView ivSwitchLine,
      @NonNull TextView tvTotalSum) {
    this.rootView = rootView;
    this.ivSwitchLine = ivSwitchLine;
    this.tvTotalSum = tvTotalSum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalSumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the icon is missing, the error names ivSwitchLine even when tvTotalSum is missing too.
      id = R.id.ivSwitchLine;
      ImageView ivSwitchLine = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchLine == null) {
        break missingId;
      }

      id = R.id.tvTotalSum;
      TextView tvTotalSum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSum == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException.
      return new TotalSumBinding((CardView) rootView, ivSwitchLine, tvTotalSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
