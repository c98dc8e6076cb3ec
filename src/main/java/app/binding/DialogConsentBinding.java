/*
 * Binds the consent dialog layout, whose root is a ScrollView, to its two buttons and four text
 * views. The inflate overloads create R.layout.dialog_consent and pass its root to bind. bind
 * walks the six ids in a fixed order and builds an instance only if all are found. getRoot returns
 * the ScrollView type, so the root cast in bind requires the layout's top element to be a
 * ScrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnetor.copenhagencard.R;

public final class DialogConsentBinding implements ViewBinding {
    /**
     * Declared with the ScrollView type, so getRoot can return it without callers needing a cast.
     */
    private final android.widget.ScrollView rootView;

    public final MaterialButton consentAgreeButton;
    public final MaterialButton consentDisagreeButton;
    public final TextView consentDescriptionLong;
    public final TextView consentDescriptionShort;
    public final TextView consentReference;
    public final TextView consentTitle;

    private DialogConsentBinding(
            android.widget.ScrollView rootView,
            MaterialButton consentAgreeButton,
            MaterialButton consentDisagreeButton,
            TextView consentDescriptionLong,
            TextView consentDescriptionShort,
            TextView consentReference,
            TextView consentTitle) {
        this.rootView = rootView;
        this.consentAgreeButton = consentAgreeButton;
        this.consentDisagreeButton = consentDisagreeButton;
        this.consentDescriptionLong = consentDescriptionLong;
        this.consentDescriptionShort = consentDescriptionShort;
        this.consentReference = consentReference;
        this.consentTitle = consentTitle;
    }

    /**
     * Lookups run in this order: agree button, disagree button, long description, short
     * description, reference, title. The first null ends the chain, and id keeps that view's id
     * for the message below.
     */
    public static DialogConsentBinding bind(android.view.View rootView) {
        int id = R.id.btnConsentAgree;
        MaterialButton consentAgreeButton = ViewBindings.findChildViewById(rootView, id);
        if (consentAgreeButton != null) {
            id = R.id.btnConsentDisagree;
            MaterialButton consentDisagreeButton = ViewBindings.findChildViewById(rootView, id);
            if (consentDisagreeButton != null) {
                id = R.id.tvConsentDescrLong;
                TextView consentDescriptionLong = ViewBindings.findChildViewById(rootView, id);
                if (consentDescriptionLong != null) {
                    id = R.id.tvConsentDescrShort;
                    TextView consentDescriptionShort = ViewBindings.findChildViewById(rootView, id);
                    if (consentDescriptionShort != null) {
                        id = R.id.tvConsentRef;
                        TextView consentReference = ViewBindings.findChildViewById(rootView, id);
                        if (consentReference != null) {
                            id = R.id.tvConsentTitle;
                            TextView consentTitle = ViewBindings.findChildViewById(rootView, id);
                            if (consentTitle != null) {
                                // Throws ClassCastException here if the root is not a ScrollView.
                                return new DialogConsentBinding(
                                        (android.widget.ScrollView) rootView,
                                        consentAgreeButton,
                                        consentDisagreeButton,
                                        consentDescriptionLong,
                                        consentDescriptionShort,
                                        consentReference,
                                        consentTitle);
                            }
                        }
                    }
                }
            }
        }
        // For example, if only the two buttons are found, id is R.id.tvConsentDescrLong and that
        // resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * A null parent means no container layout parameters and no attachment.
     */
    public static DialogConsentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogConsentBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches, so parent, if given, only shapes the layout parameters;
        // attaching happens below, and only on request.
        android.view.View root = inflater.inflate(
                R.layout.dialog_consent,
                parent,
                false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public android.widget.ScrollView getRoot() {
        return rootView;
    }
}
