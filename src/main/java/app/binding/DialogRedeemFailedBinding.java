/*
 * Binds the four views of the failed-redeem dialog (a cancel button, a logo and two text views)
 * under a ConstraintLayout root. The inflate overloads create R.layout.dialog_redeem_failed and
 * pass the root to bind. bind checks the four ids in order and throws on the first it cannot find,
 * so every field of a returned instance is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnetor.copenhagencard.R;

public final class DialogRedeemFailedBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton redeemFailedCancelButton;
    public final ImageView failedLogo;
    public final TextView redeemFailedDescriptionTitle;
    /**
     * Holds the view found under R.id.tvRedeemSuccessfulTitle; the field name follows that id.
     */
    public final TextView redeemSuccessfulTitle;

    private DialogRedeemFailedBinding(
            ConstraintLayout rootView,
            MaterialButton redeemFailedCancelButton,
            ImageView failedLogo,
            TextView redeemFailedDescriptionTitle,
            TextView redeemSuccessfulTitle) {
        this.rootView = rootView;
        this.redeemFailedCancelButton = redeemFailedCancelButton;
        this.failedLogo = failedLogo;
        this.redeemFailedDescriptionTitle = redeemFailedDescriptionTitle;
        this.redeemSuccessfulTitle = redeemSuccessfulTitle;
    }

    /**
     * The order is cancel button, logo, description, title. rootView must also be a
     * ConstraintLayout for the cast when the instance is built.
     */
    public static DialogRedeemFailedBinding bind(android.view.View rootView) {
        int id = R.id.btnRedeemFailedCancel;
        MaterialButton redeemFailedCancelButton = ViewBindings.findChildViewById(rootView, id);
        if (redeemFailedCancelButton != null) {
            id = R.id.ivFailedLogo;
            ImageView failedLogo = ViewBindings.findChildViewById(rootView, id);
            if (failedLogo != null) {
                id = R.id.tvRedeemFailedDescriptionTitle;
                TextView redeemFailedDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
                if (redeemFailedDescriptionTitle != null) {
                    id = R.id.tvRedeemSuccessfulTitle;
                    TextView redeemSuccessfulTitle = ViewBindings.findChildViewById(rootView, id);
                    if (redeemSuccessfulTitle != null) {
                        return new DialogRedeemFailedBinding(
                                (ConstraintLayout) rootView,
                                redeemFailedCancelButton,
                                failedLogo,
                                redeemFailedDescriptionTitle,
                                redeemSuccessfulTitle);
                    }
                }
            }
        }
        // For example, if the button and logo are found but the description is not, id holds
        // R.id.tvRedeemFailedDescriptionTitle.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Passes no parent, so the root is neither attached nor given container layout parameters.
     */
    public static DialogRedeemFailedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogRedeemFailedBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so that parent affects only layout parameters; a true attachToParent
        // then requires a non-null parent for addView.
        android.view.View root = inflater.inflate(
                R.layout.dialog_redeem_failed,
                parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
