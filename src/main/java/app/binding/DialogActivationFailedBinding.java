/*
 * Binds the five views of the failed-activation dialog layout (a ConstraintLayout with two
 * buttons, a logo and two text views) into final fields. Either inflate overload creates
 * R.layout.dialog_activation_failed and passes the new root to bind. bind looks up each child in
 * order and throws on the first one it cannot find. bind can also be called directly on a view
 * inflated elsewhere.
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

public final class DialogActivationFailedBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton cancelDialogButton;
    public final MaterialButton retryButton;
    public final ImageView failedLogo;
    public final TextView failedDescription;
    public final TextView failedTitle;

    private DialogActivationFailedBinding(
            ConstraintLayout rootView,
            MaterialButton cancelDialogButton,
            MaterialButton retryButton,
            ImageView failedLogo,
            TextView failedDescription,
            TextView failedTitle) {
        this.rootView = rootView;
        this.cancelDialogButton = cancelDialogButton;
        this.retryButton = retryButton;
        this.failedLogo = failedLogo;
        this.failedDescription = failedDescription;
        this.failedTitle = failedTitle;
    }

    /**
     * The lookup is all-or-nothing: every child must exist under rootView, and rootView must be a
     * ConstraintLayout for the cast below.
     */
    public static DialogActivationFailedBinding bind(android.view.View rootView) {
        int id = R.id.btnCancelDialog;
        MaterialButton cancelDialogButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelDialogButton != null) {
            id = R.id.btnRetryActivation;
            MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton != null) {
                id = R.id.ivFailedLogo;
                ImageView failedLogo = ViewBindings.findChildViewById(rootView, id);
                if (failedLogo != null) {
                    id = R.id.tvActivateFailedCardDescription;
                    TextView failedDescription = ViewBindings.findChildViewById(rootView, id);
                    if (failedDescription != null) {
                        id = R.id.tvActivateFailedCardTitle;
                        TextView failedTitle = ViewBindings.findChildViewById(rootView, id);
                        if (failedTitle != null) {
                            return new DialogActivationFailedBinding(
                                    (ConstraintLayout) rootView,
                                    cancelDialogButton,
                                    retryButton,
                                    failedLogo,
                                    failedDescription,
                                    failedTitle);
                        }
                    }
                }
            }
        }
        // id names the first lookup that failed. For example, it is R.id.btnRetryActivation when
        // only the cancel button was found.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * With a null parent, the inflated root gets no layout parameters from a container and is not
     * attached to anything.
     */
    public static DialogActivationFailedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogActivationFailedBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters. Attaching is done by
        // hand below, which keeps the layout's own root as the value passed to bind, not parent.
        android.view.View root = inflater.inflate(
                R.layout.dialog_activation_failed,
                parent,
                false);
        // Passing true requires a non-null parent, because addView is called on it.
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
