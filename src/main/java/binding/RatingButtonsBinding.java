/*
 * Holds the views of the rating_buttons layout, looked up once by id when bind runs. inflate
 * builds the layout and passes it to bind. A view whose id isn't found under root comes back as
 * null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import soltator.web.app.R;

/** The views of rating_buttons: the wish list toggle and the rate button in their scroll view. */
public final class RatingButtonsBinding {
    public final View root;
    public final View scrollView;
    public final View wishlistButton;
    public final View rateButton;

    private RatingButtonsBinding(View root) {
        this.root = root;
        this.scrollView = root.findViewById(R.id.rating_buttons_scroll);
        this.wishlistButton = root.findViewById(R.id.wishlist_button);
        this.rateButton = root.findViewById(R.id.rate_button);
    }

    public static RatingButtonsBinding bind(View root) {
        return new RatingButtonsBinding(root);
    }

    public static RatingButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach set to true, LayoutInflater.inflate returns parent rather than the new
        // layout. root is then the parent, and the lookups search the whole parent.
        return bind(inflater.inflate(R.layout.rating_buttons, parent, attach));
    }

    public View getRoot() {
        return root;
    }
}
