/*
 * Inflates activity_merchandizing_flurp and exposes its root and app bar. The app bar is looked up
 * once, when the binding is built.
 */
package databinding;

import android.view.LayoutInflater;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import com.soltator.R;

/** The views of activity_merchandizing_flurp that the story page reads. */
public final class ActivityMerchandizingFlurpBinding {
    private final CoordinatorLayout root;
    public final AppBarLayout appBar;

    /**
     * findViewById gives null when the layout has no app_bar id.
     */
    private ActivityMerchandizingFlurpBinding(CoordinatorLayout root) {
        this.root = root;
        appBar = root.findViewById(R.id.app_bar);
    }

    public static ActivityMerchandizingFlurpBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is not attached; the caller must add it, for example as the
        // content view.
        return new ActivityMerchandizingFlurpBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_merchandizing_flurp, null, false));
    }

    public CoordinatorLayout getRoot() {
        return root;
    }
}
