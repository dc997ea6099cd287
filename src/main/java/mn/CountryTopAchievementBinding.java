/*
 * Holds the layout's views, which the constructor sets once. ivFlag, container, tvStylesCount and
 * tvTitle are typed as plain View although the constructor takes narrower types. Callers therefore
 * have to cast them back to use methods such as setText or setImageResource.
 */
package mn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/** The views of the top-ten-in-country achievement. */
public final class CountryTopAchievementBinding {
    public final ConstraintLayout root;
    public final Guideline guideline;
    public final View ivFlag;
    public final ImageView ivShieldMask;
    public final View container;
    public final View tvStylesCount;
    public final View tvTitle;

    public CountryTopAchievementBinding(ConstraintLayout root, Guideline guideline, ImageView ivFlag, ImageView ivShieldMask, ConstraintLayout container, TextView tvStylesCount, TextView tvTitle) {
        this.root = root;
        this.guideline = guideline;
        this.ivFlag = ivFlag;
        this.ivShieldMask = ivShieldMask;
        this.container = container;
        this.tvStylesCount = tvStylesCount;
        this.tvTitle = tvTitle;
    }
}
