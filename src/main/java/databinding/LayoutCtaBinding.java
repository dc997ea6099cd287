/*
 * Binds layout_cta views that already exist and exposes the button and its progress indicator.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import soltator.web.app.R;

/** View binding of layout_cta: a button with a progress indicator over it. */
public final class LayoutCtaBinding {
    private final View root;
    public final Button button;
    public final View progressIndicator;

    private LayoutCtaBinding(View root) {
        this.root = root;
        this.button = root.findViewById(R.id.button);
        this.progressIndicator = root.findViewById(R.id.progress_indicator);
    }

    /**
     * Does not inflate; the given view must contain the button and progress_indicator ids, or
     * those fields are null.
     */
    public static LayoutCtaBinding bind(View view) {
        return new LayoutCtaBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
