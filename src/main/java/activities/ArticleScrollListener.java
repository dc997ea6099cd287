/*
 * Records one analytics event per listener, tagged with the campaign's id, once the accumulated
 * vertical scroll of the article list reaches one screen height.
 */
package activities;

import android.util.DisplayMetrics;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.activities.EditorialArticleActivity;
import com.soltator.restmanager.jsonModels.MerchandizingCampaign;

import analytics.Analytics;

/** Tracks how far the article was read: once, when the reader scrolled a screen's height down. */
public final class ArticleScrollListener extends RecyclerView.OnScrollListener {
    public final EditorialArticleActivity activity;
    public final DisplayMetrics metrics;
    public final MerchandizingCampaign article;
    /**
     * Running sum of vertical deltas. Scrolling up subtracts, so this is the net distance from
     * where the listener started.
     */
    public int scrolled;
    public boolean tracked;

    public ArticleScrollListener(EditorialArticleActivity activity, DisplayMetrics metrics, MerchandizingCampaign article) {
        this.activity = activity;
        this.metrics = metrics;
        this.article = article;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrolled += dy;
        // With heightPixels 1920, scrolls of 1000 and then 920 reach 1920 and fire the event.
        // After that, tracked blocks any later event, even if the reader scrolls back up and down
        // again.
        if (!tracked && scrolled >= metrics.heightPixels) {
            tracked = true;
            Analytics.getInstance().track(Analytics.AnalyticsEvent.CAMPAIGN_SHOW, "Campaign ID", article.config.campaignId, "Action",
                    "Editorial article - Scrolled");
        }
    }
}
