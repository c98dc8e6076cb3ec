/*
 * Binds an opening-hours section made up of a header ConstraintLayout, an arrow image, a
 * RecyclerView list and a text view. inflate adds R.layout.view_opening_hours into the caller's
 * parent and binds that parent, so the root is the caller's own view. bind searches the children
 * in a fixed order and throws on the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetor.copenhagencard.R;

import java.util.Objects;

public final class ViewOpeningHoursBinding implements ViewBinding {
    /**
     * Plain View, matching whatever parent is passed to inflate, so no cast is needed.
     */
    private final View rootView;

    public final ImageView arrowImage;
    /**
     * Found by id like the other views; each later lookup still starts from rootView, not from
     * inside this header.
     */
    public final ConstraintLayout openingHoursHeader;
    public final RecyclerView openingHoursList;
    public final TextView attractionOpening;

    private ViewOpeningHoursBinding(
            View rootView,
            ImageView arrowImage,
            ConstraintLayout openingHoursHeader,
            RecyclerView openingHoursList,
            TextView attractionOpening) {
        this.rootView = rootView;
        this.arrowImage = arrowImage;
        this.openingHoursHeader = openingHoursHeader;
        this.openingHoursList = openingHoursList;
        this.attractionOpening = attractionOpening;
    }

    /**
     * Order is arrow, header, list, text. rootView is not cast, so only a missing child makes this
     * fail.
     */
    public static ViewOpeningHoursBinding bind(View rootView) {
        int id = R.id.ivOpeningHoursArrow;
        ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
        if (arrowImage != null) {
            id = R.id.layoutOpeningHoursHeader;
            ConstraintLayout openingHoursHeader = ViewBindings.findChildViewById(rootView, id);
            if (openingHoursHeader != null) {
                id = R.id.rvOpeningHoursList;
                RecyclerView openingHoursList = ViewBindings.findChildViewById(rootView, id);
                if (openingHoursList != null) {
                    id = R.id.tvAttractionOpening;
                    TextView attractionOpening = ViewBindings.findChildViewById(rootView, id);
                    if (attractionOpening != null) {
                        return new ViewOpeningHoursBinding(
                                rootView,
                                arrowImage,
                                openingHoursHeader,
                                openingHoursList,
                                attractionOpening);
                    }
                }
            }
        }
        // For example, if the arrow and header are found but the list is not, id holds
        // R.id.rvOpeningHoursList.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * A null parent is rejected up front, because the two-argument inflate attaches only to a
     * non-null root and bind(parent) depends on the views being inside it.
     */
    public static ViewOpeningHoursBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_opening_hours, parent);
        // Returns a binding rooted at parent; calling inflate twice on the same parent adds the
        // layout twice, and bind finds whichever matching view the search reaches first.
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
