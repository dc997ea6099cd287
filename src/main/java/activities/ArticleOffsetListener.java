/*
 * Fades the article's header image as the app bar collapses, by mapping the bar's offset onto the
 * image's alpha.
 */
package activities;

import com.google.android.material.appbar.AppBarLayout;
import com.soltator.activities.EditorialArticleActivity;

/** Fades the article's header image out as the app bar collapses. */
public final class ArticleOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final EditorialArticleActivity activity;

    public ArticleOffsetListener(EditorialArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        // The offset runs from 0 down to minus the scroll range, so alpha goes from 1 to 0. For
        // example, offset -150 of range 300 gives 0.5. A zero range keeps the image opaque instead
        // of dividing by zero.
        activity.binding.headerImage.setAlpha(range == 0 ? 1f : 1f + (float) verticalOffset / range);
    }
}
