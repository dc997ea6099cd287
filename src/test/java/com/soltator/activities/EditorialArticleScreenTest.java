/*
 * Opens an article through EditorialArticleBand from a host BaseActivity, then builds
 * EditorialArticleActivity from the intent the host recorded. It checks that the title is the
 * headline and that the list shows the content.
 */
package com.soltator.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.soltator.restmanager.jsonModels.MerchandizingCampaign;
import com.soltator.restmanager.jsonModels.MerchandizingConfig;

import app.market.sections.EditorialArticleBand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditorialArticleScreenTest {
    @Test
    public void theArticleTheEditorialBandOpensShowsItsHeadlineAndContent() {
        BaseActivity shop = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MerchandizingCampaign article = new MerchandizingCampaign();
        article.headline = "Best of Tuscany";
        article.content = "Six wines to try";
        article.config = new MerchandizingConfig();
        article.config.campaignId = 55;
        ImageView image = new ImageView(shop);
        ViewCompat.setTransitionName(image, "article_image");
        new EditorialArticleBand(new search.SearchResultsAdapter(null), shop).openArticle(article, image);

        EditorialArticleActivity screen = Robolectric.buildActivity(EditorialArticleActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        // Idling the main looper runs the work posted during setup, so the list has its data
        // before it is measured.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A RecyclerView outside a window has no size, so it is measured and laid out at 1080 by
        // 1920 to create its rows; row 1 holds the content text.
        screen.binding.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.binding.recyclerView.layout(0, 0, 1080, 1920);
        assertEquals("Best of Tuscany", screen.getTitle().toString());
        assertEquals("Six wines to try", ((TextView) screen.binding.recyclerView.getChildAt(1)).getText().toString().trim());
    }
}
