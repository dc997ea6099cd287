package viewpager;

import androidx.viewpager2.widget.ViewPager2;

public final class PageOffsetTransformer implements ViewPager2.i_2 {

    /**
     * Fixed at construction and never changed.
     */
    public final float offset;

    public PageOffsetTransformer(float offset) {
        this.offset = offset;
    }
}
