/*
 * Binds the drawer content, which is ten MaterialButtons, a text view and a divider, all found as
 * descendants of one root. The root is typed as plain View and is never cast, so any container
 * whose children include these ids works. inflate adds R.layout.view_drawer_content directly into
 * the caller's parent and then binds that parent. The binding's root is therefore the parent
 * passed in, not a new view. bind can also be pointed at an existing container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.ralnetor.copenhagencard.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public final class ViewDrawerContentBinding implements ViewBinding {
    /**
     * Plain View rather than a layout class, because inflate passes in the caller's parent, whose
     * type is not fixed here.
     */
    private final View rootView;

    public final MaterialButton appInfoButton;
    public final MaterialButton buyButton;
    public final MaterialButton conditionsButton;
    public final MaterialButton faqButton;
    public final MaterialButton howItWorksButton;
    public final MaterialButton myCardsButton;
    public final MaterialButton receiveCardButton;
    public final MaterialButton redeemVoucherButton;
    public final MaterialButton transportButton;
    public final MaterialButton whatsIncludedButton;
    public final TextView cphCardText;
    public final View divider;

    private ViewDrawerContentBinding(
            View rootView,
            MaterialButton appInfoButton,
            MaterialButton buyButton,
            MaterialButton conditionsButton,
            MaterialButton faqButton,
            MaterialButton howItWorksButton,
            MaterialButton myCardsButton,
            MaterialButton receiveCardButton,
            MaterialButton redeemVoucherButton,
            MaterialButton transportButton,
            MaterialButton whatsIncludedButton,
            TextView cphCardText,
            View divider) {
        this.rootView = rootView;
        this.appInfoButton = appInfoButton;
        this.buyButton = buyButton;
        this.conditionsButton = conditionsButton;
        this.faqButton = faqButton;
        this.howItWorksButton = howItWorksButton;
        this.myCardsButton = myCardsButton;
        this.receiveCardButton = receiveCardButton;
        this.redeemVoucherButton = redeemVoucherButton;
        this.transportButton = transportButton;
        this.whatsIncludedButton = whatsIncludedButton;
        this.cphCardText = cphCardText;
        this.divider = divider;
    }

    /**
     * Twelve lookups run in order: the ten buttons first, then tvCphCard, then vDivider. rootView
     * is not cast, so only a missing child causes failure. A rootView with no children finds
     * nothing and throws on the first id.
     */
    public static ViewDrawerContentBinding bind(View rootView) {
        // Reassigned before each lookup, so the exception below can name the missing view.
        int id = R.id.btnAppInfo;
        MaterialButton appInfoButton = ViewBindings.findChildViewById(rootView, id);
        if (appInfoButton != null) {
            id = R.id.btnBuy;
            MaterialButton buyButton = ViewBindings.findChildViewById(rootView, id);
            if (buyButton != null) {
                id = R.id.btnConditions;
                MaterialButton conditionsButton = ViewBindings.findChildViewById(rootView, id);
                if (conditionsButton != null) {
                    id = R.id.btnFaqAndHelp;
                    MaterialButton faqButton = ViewBindings.findChildViewById(rootView, id);
                    if (faqButton != null) {
                        id = R.id.btnHowItWorks;
                        MaterialButton howItWorksButton = ViewBindings.findChildViewById(rootView, id);
                        if (howItWorksButton != null) {
                            id = R.id.btnMyCards;
                            MaterialButton myCardsButton = ViewBindings.findChildViewById(rootView, id);
                            if (myCardsButton != null) {
                                id = R.id.btnReceiveCard;
                                MaterialButton receiveCardButton = ViewBindings.findChildViewById(rootView, id);
                                if (receiveCardButton != null) {
                                    id = R.id.btnRedeemVoucher;
                                    MaterialButton redeemVoucherButton = ViewBindings.findChildViewById(rootView, id);
                                    if (redeemVoucherButton != null) {
                                        id = R.id.btnTransport;
                                        MaterialButton transportButton = ViewBindings.findChildViewById(rootView, id);
                                        if (transportButton != null) {
                                            id = R.id.btnWhatsIncluded;
                                            // Wrapped over two lines only for length; it is the
                                            // same checked lookup as the others.
                                            MaterialButton whatsIncludedButton =
                                                    ViewBindings.findChildViewById(rootView, id);
                                            if (whatsIncludedButton != null) {
                                                id = R.id.tvCphCard;
                                                TextView cphCardText = ViewBindings.findChildViewById(rootView, id);
                                                if (cphCardText != null) {
                                                    id = R.id.vDivider;
                                                    View divider = ViewBindings.findChildViewById(rootView, id);
                                                    if (divider != null) {
                                                        return new ViewDrawerContentBinding(
                                                                rootView,
                                                                appInfoButton,
                                                                buyButton,
                                                                conditionsButton,
                                                                faqButton,
                                                                howItWorksButton,
                                                                myCardsButton,
                                                                receiveCardButton,
                                                                redeemVoucherButton,
                                                                transportButton,
                                                                whatsIncludedButton,
                                                                cphCardText,
                                                                divider);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if all ten buttons are found but tvCphCard is not, id is R.id.tvCphCard
        // when this line runs.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * The two-argument LayoutInflater.inflate attaches to a non-null root. The layout's views
     * therefore become descendants of parent and are found by bind(parent). There is no option to
     * leave them detached.
     */
    public static ViewDrawerContentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Checked first because with a null root the inflated views would not be attached
        // anywhere, and bind would then fail later with a less direct NullPointerException.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_drawer_content, parent);
        // Binds parent rather than a new root, so getRoot later returns the caller's container.
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
