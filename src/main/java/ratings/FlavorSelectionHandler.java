package ratings;

import com.soltator.fragments.DecimalReviewFragment;

import adapters.KeyboardUtils;

/** Hands a picked flavour to the review screen that shows the picker. */
public final class FlavorSelectionHandler implements KeyboardUtils.OnFlavorSelectedListener {
    public final DecimalReviewFragment fragment;

    public FlavorSelectionHandler(DecimalReviewFragment fragment) {
        this.fragment = fragment;
    }
}
