/*
 * Holds the views of the activation dialog layout, R.layout.dialog_activate_card: a cancel button,
 * a progress bar, a SlideToActView and two texts inside a ConstraintLayout root. Both inflate and
 * a direct call end in bind. bind checks the five required children in a fixed order, casts the
 * root and builds the holder. The first child not found aborts it with a NullPointerException
 * carrying that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetor.copenhagencard.R;
import com.ralnetor.copenhagencard.view.SlideToActView;

public final class DialogActivateCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * Found under pbActivationProgress.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found under savSlideToActivate; the assignment to this typed local in bind fails with a
   * ClassCastException if the view there is not a SlideToActView.
   */
  @NonNull
  public final SlideToActView slideToActivate;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView question;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private DialogActivateCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull ProgressBar progressBar,
      @NonNull SlideToActView slideToActivate, @NonNull TextView description,
      @NonNull TextView question) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.progressBar = progressBar;
    this.slideToActivate = slideToActivate;
    this.description = description;
    this.question = question;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivateCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_activate_card, parent, false);
    // Attaching is done here, not by the inflater; parent must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivateCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // A break from any lookup leaves id at that lookup's value and goes to the reporting code.
    missingId: {
      id = R.id.btnCancelActivation;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.pbActivationProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.savSlideToActivate;
      SlideToActView slideToActivate = ViewBindings.findChildViewById(rootView, id);
      if (slideToActivate == null) {
        break missingId;
      }

      id = R.id.tvActivateCardDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvActivateCardQuestion;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // All five children found; the cast of the root to ConstraintLayout is the last check.
      return new DialogActivateCardBinding((ConstraintLayout) rootView, cancelButton, progressBar,
          slideToActivate, description, question);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
