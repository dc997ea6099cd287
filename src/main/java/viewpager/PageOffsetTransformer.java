package viewpager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PageOffsetTransformer implements ViewPager2.PageTransformer {

    /**
     * Fixed at construction and never changed.
     */
    public final float offset;

    public PageOffsetTransformer(float offset) {
        this.offset = offset;
    }

    /** Shifts each page against its position by the offset, so neighbouring pages show at the edges. */
    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-offset * position);
    }
}
