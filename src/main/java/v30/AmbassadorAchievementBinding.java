/*
 * Holds the views of the style ambassador achievement layout, root first, so callers can fill the
 * styles count, title and subtitle without looking them up.
 */
package v30;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of the style ambassador achievement. */
public final class AmbassadorAchievementBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final TextView tvStylesCount;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    /**
     * Stores each view as given, without checking any of them for null.
     */
    public AmbassadorAchievementBinding(ConstraintLayout root, ConstraintLayout container, TextView tvStylesCount, TextView tvSubtitle, TextView tvTitle) {
        this.root = root;
        this.container = container;
        this.tvStylesCount = tvStylesCount;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
}
