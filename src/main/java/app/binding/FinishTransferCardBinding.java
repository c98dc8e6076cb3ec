/*
 * Binds the layout that finishes a card transfer: a cancel button, a progress bar, a slide-to-act
 * control and four text views. inflate builds R.layout.activity_finish_transfer_card and passes
 * the root to bind, which resolves the seven children in order and casts the root to FrameLayout.
 * The first missing child ends bind with a NullPointerException naming its id, so a binding that
 * exists has every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetor.copenhagencard.R;
import com.ralnetor.copenhagencard.view.SlideToActView;

public final class FinishTransferCardBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, stored as a FrameLayout.
   */
  private final FrameLayout rootView;

  public final Button cancelButton;

  public final TextView activateDescription;

  public final TextView activateQuestion;

  public final TextView receiversId;

  public final TextView receiversIdLabel;

  public final ProgressBar transferProgress;

  public final SlideToActView slideToTransfer;

  /**
   * bind must pass arguments in this parameter order, which differs from the field order; the four
   * TextView parameters can be swapped without a compile error.
   */
  private FinishTransferCardBinding(FrameLayout rootView, Button cancelButton,
      ProgressBar transferProgress, SlideToActView slideToTransfer,
      TextView activateDescription, TextView activateQuestion,
      TextView receiversId, TextView receiversIdLabel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.transferProgress = transferProgress;
    this.slideToTransfer = slideToTransfer;
    this.activateDescription = activateDescription;
    this.activateQuestion = activateQuestion;
    this.receiversId = receiversId;
    this.receiversIdLabel = receiversIdLabel;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FinishTransferCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FinishTransferCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards returns the layout root
    // rather than the parent. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_finish_transfer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FinishTransferCardBinding bind(View rootView) {
    // After a break, id names the first view that was not found. Example: if pbTransferProgress is
    // absent, id equals R.id.pbTransferProgress and the remaining five lookups never run.
    int id;
    missingId: {
      // Any Button subclass satisfies this lookup, since the field type is Button.
      id = R.id.btnCancelTransfer;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.pbTransferProgress;
      ProgressBar transferProgress = ViewBindings.findChildViewById(rootView, id);
      if (transferProgress == null) {
        break missingId;
      }

      id = R.id.savSlideToTransfer;
      // Must be a SlideToActView or the lookup throws ClassCastException.
      SlideToActView slideToTransfer = ViewBindings.findChildViewById(rootView, id);
      if (slideToTransfer == null) {
        break missingId;
      }

      id = R.id.tvActivateCardDescription;
      TextView activateDescription = ViewBindings.findChildViewById(rootView, id);
      if (activateDescription == null) {
        break missingId;
      }

      id = R.id.tvActivateCardQuestion;
      TextView activateQuestion = ViewBindings.findChildViewById(rootView, id);
      if (activateQuestion == null) {
        break missingId;
      }

      id = R.id.tvActivateCardReceiversId;
      TextView receiversId = ViewBindings.findChildViewById(rootView, id);
      if (receiversId == null) {
        break missingId;
      }

      id = R.id.tvActivateCardReceiversIdLabel;
      TextView receiversIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (receiversIdLabel == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view error.
      return new FinishTransferCardBinding((FrameLayout) rootView, cancelButton, transferProgress,
          slideToTransfer, activateDescription, activateQuestion, receiversId, receiversIdLabel);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
