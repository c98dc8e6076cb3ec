/*
 * Binds the close button, logo and title of the successful-activation dialog, whose root is a
 * ConstraintLayout, into final fields. inflate creates R.layout.dialog_activation_successful and
 * hands its root to bind. bind throws an exception naming the first child id it cannot find.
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

public final class DialogActivationSuccessfulBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton closeButton;
    public final ImageView successLogo;
    public final TextView successTitle;

    private DialogActivationSuccessfulBinding(
            ConstraintLayout rootView,
            MaterialButton closeButton,
            ImageView successLogo,
            TextView successTitle) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.successLogo = successLogo;
        this.successTitle = successTitle;
    }

    /**
     * Three lookups run in order (button, logo, title), and all must succeed before an instance is
     * built.
     */
    public static DialogActivationSuccessfulBinding bind(android.view.View rootView) {
        int id = R.id.btnCloseDialog;
        MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.ivSuccessfulLogo;
            ImageView successLogo = ViewBindings.findChildViewById(rootView, id);
            if (successLogo != null) {
                id = R.id.tvActivateSuccessfulCardTitle;
                TextView successTitle = ViewBindings.findChildViewById(rootView, id);
                if (successTitle != null) {
                    return new DialogActivationSuccessfulBinding(
                            (ConstraintLayout) rootView,
                            closeButton,
                            successLogo,
                            successTitle);
                }
            }
        }
        // For example, if the close button is found but the logo is not, id holds
        // R.id.ivSuccessfulLogo here.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Passes a null parent, so the returned root is detached and has no layout parameters from a
     * container.
     */
    public static DialogActivationSuccessfulBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogActivationSuccessfulBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation; when attachToParent is true the root is added
        // afterward, which throws if parent is null.
        android.view.View root = inflater.inflate(
                R.layout.dialog_activation_successful,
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
