/*
 * Binds the receive card screen under a ScrollView root: a button, a bar-code ImageView, a toolbar
 * and eight text views. bind looks up the eleven IDs in alphabetical order of field name. Once all
 * are found, it passes them to the private constructor in that same order. A null lookup leaves id
 * at the failing entry and exits the labeled block to the NullPointerException. Both inflate
 * overloads read activity_receive_card and end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.ralnetor.copenhagencard.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReceiveCardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnGoToMyCards;

  /**
   * This is an ImageView; what it displays is set by its owner, not by this class.
   */
  @NonNull
  public final ImageView ivCardBarCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvReadyToReceive;

  @NonNull
  public final TextView tvReceiveAsk;

  /**
   * tvReceiveAsk and tvReceiveAsk2 are separate required IDs, and so are tvReceiveConfirm and
   * tvReceiveConfirm3.
   */
  @NonNull
  public final TextView tvReceiveAsk2;

  @NonNull
  public final TextView tvReceiveConfirm;

  @NonNull
  public final TextView tvReceiveConfirm3;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepThree;

  @NonNull
  public final TextView tvStepTwo;

  /**
   * Parameter order matches the field order and the lookup order in bind; swapping two TextView
   * arguments would still compile and silently mix up the fields.
   */
  private ReceiveCardBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnGoToMyCards, @NonNull ImageView ivCardBarCode,
      @NonNull Toolbar toolbar, @NonNull TextView tvReadyToReceive,
      @NonNull TextView tvReceiveAsk, @NonNull TextView tvReceiveAsk2,
      @NonNull TextView tvReceiveConfirm, @NonNull TextView tvReceiveConfirm3,
      @NonNull TextView tvStepOne, @NonNull TextView tvStepThree, @NonNull TextView tvStepTwo) {
    this.rootView = rootView;
    this.btnGoToMyCards = btnGoToMyCards;
    this.ivCardBarCode = ivCardBarCode;
    this.toolbar = toolbar;
    this.tvReadyToReceive = tvReadyToReceive;
    this.tvReceiveAsk = tvReceiveAsk;
    this.tvReceiveAsk2 = tvReceiveAsk2;
    this.tvReceiveConfirm = tvReceiveConfirm;
    this.tvReceiveConfirm3 = tvReceiveConfirm3;
    this.tvStepOne = tvStepOne;
    this.tvStepThree = tvStepThree;
    this.tvStepTwo = tvStepTwo;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_receive_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveCardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnGoToMyCards;
      MaterialButton btnGoToMyCards = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToMyCards == null) {
        break missingId;
      }

      id = R.id.ivCardBarCode;
      ImageView ivCardBarCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBarCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvReadyToReceive;
      TextView tvReadyToReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyToReceive == null) {
        break missingId;
      }

      id = R.id.tvReceiveAsk;
      TextView tvReceiveAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAsk == null) {
        break missingId;
      }

      id = R.id.tvReceiveAsk2;
      TextView tvReceiveAsk2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAsk2 == null) {
        break missingId;
      }

      id = R.id.tvReceiveConfirm;
      TextView tvReceiveConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveConfirm == null) {
        break missingId;
      }

      id = R.id.tvReceiveConfirm3;
      TextView tvReceiveConfirm3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveConfirm3 == null) {
        break missingId;
      }

      id = R.id.tvStepOne;
      TextView tvStepOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOne == null) {
        break missingId;
      }

      // Alphabetical order puts tvStepThree before tvStepTwo, so when both are absent the message
      // names tvStepThree.
      id = R.id.tvStepThree;
      TextView tvStepThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStepThree == null) {
        break missingId;
      }

      id = R.id.tvStepTwo;
      TextView tvStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwo == null) {
        break missingId;
      }

      return new ReceiveCardBinding((ScrollView) rootView, btnGoToMyCards, ivCardBarCode,
          toolbar, tvReadyToReceive, tvReceiveAsk, tvReceiveAsk2, tvReceiveConfirm,
          tvReceiveConfirm3, tvStepOne, tvStepThree, tvStepTwo);
    }
    // For example, with only tvStepTwo absent, all ten earlier lookups pass and the message ends
    // with :id/tvStepTwo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
