/*
 * Gives typed access to the views of the transfer-card start layout,
 * R.layout.activity_start_transfer_card. inflate turns the layout into views and hands the root to
 * bind. bind resolves a scan button, a toolbar and two groups of three text views, then casts the
 * root to ConstraintLayout for the holder. Lookups run in a fixed order, and the first child not
 * found ends bind with a NullPointerException carrying that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnetor.copenhagencard.R;

public final class ActivityStartTransferCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout, so any other root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under btnScan.
   */
  @NonNull
  public final MaterialButton scanButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each of the two points has three views, found under tvFirstPoint, tvFirstPointLabel and
   * tvFirstPointDescription, and the same names with Second for the second point.
   */
  @NonNull
  public final TextView firstPoint;

  @NonNull
  public final TextView firstPointDescription;

  @NonNull
  public final TextView firstPointLabel;

  @NonNull
  public final TextView secondPoint;

  @NonNull
  public final TextView secondPointDescription;

  @NonNull
  public final TextView secondPointLabel;

  /**
   * Private, so instances exist only once bind has found all eight children.
   */
  private ActivityStartTransferCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton scanButton, @NonNull Toolbar toolbar, @NonNull TextView firstPoint,
      @NonNull TextView firstPointDescription, @NonNull TextView firstPointLabel,
      @NonNull TextView secondPoint, @NonNull TextView secondPointDescription,
      @NonNull TextView secondPointLabel) {
    this.rootView = rootView;
    this.scanButton = scanButton;
    this.toolbar = toolbar;
    this.firstPoint = firstPoint;
    this.firstPointDescription = firstPointDescription;
    this.firstPointLabel = firstPointLabel;
    this.secondPoint = secondPoint;
    this.secondPointDescription = secondPointDescription;
    this.secondPointLabel = secondPointLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartTransferCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent; the root has no container layout parameters until it is attached
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartTransferCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment never happens inside the inflater; when the flag is true, the root is added
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_start_transfer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartTransferCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // Lookup order decides the message: if btnScan and toolbar are both absent, only btnScan is
      // reported.
      id = R.id.btnScan;
      MaterialButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFirstPoint;
      TextView firstPoint = ViewBindings.findChildViewById(rootView, id);
      if (firstPoint == null) {
        break missingId;
      }

      id = R.id.tvFirstPointDescription;
      TextView firstPointDescription = ViewBindings.findChildViewById(rootView, id);
      if (firstPointDescription == null) {
        break missingId;
      }

      id = R.id.tvFirstPointLabel;
      TextView firstPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstPointLabel == null) {
        break missingId;
      }

      id = R.id.tvSecondPoint;
      TextView secondPoint = ViewBindings.findChildViewById(rootView, id);
      if (secondPoint == null) {
        break missingId;
      }

      id = R.id.tvSecondPointDescription;
      TextView secondPointDescription = ViewBindings.findChildViewById(rootView, id);
      if (secondPointDescription == null) {
        break missingId;
      }

      id = R.id.tvSecondPointLabel;
      TextView secondPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondPointLabel == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ActivityStartTransferCardBinding((ConstraintLayout) rootView, scanButton, toolbar,
          firstPoint, firstPointDescription, firstPointLabel, secondPoint, secondPointDescription,
          secondPointLabel);
    }
    // id still holds the value set just before the failed lookup, so this names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
