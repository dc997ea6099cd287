/*
 * Renders one merchandizing campaign as an editorial card in the market list and opens the full
 * article when the card or its action button is tapped. onCreateViewHolder inflates the card
 * layout and EditorialArticleViewHolder keeps its four views. bindViewHolder fills those views
 * from the campaign at the given index, connects both click targets to openArticle and records an
 * impression. openArticle uses the activity given to the constructor for the package name and as
 * the origin of the shared-element transition.
 */
package app.market.sections;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.marketsection.R;
import com.soltator.restmanager.jsonModels.MerchandizingCampaign;
import com.soltator.views.Util;

import analytics.Analytics;
import app.orders.ui.TextViewUtils;
import app.ixdatix.ui.MarketSection;
import callbacks.LoadCallback;
import host.SectionHost;
import imaging.PicassoInstance;
import viewtypes.ItemViewType;

public final class EditorialArticleBand extends MarketSection {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Host activity that launches the article screen and starts its transition animation.
     */
    public final FragmentActivity activity;

    /**
     * Looks up the card's views once per inflated layout, so binding does not repeat the lookups.
     */
    public static final class EditorialArticleViewHolder extends RecyclerView.ViewHolder {
        public final TextView actionButton;
        public final TextView header;
        public final TextView pitch;
        public final ImageView topImage;

        public EditorialArticleViewHolder(View view) {
            super(view);
            this.topImage = (ImageView) view.findViewById(R.id.top_image);
            this.header = (TextView) view.findViewById(R.id.header);
            this.pitch = (TextView) view.findViewById(R.id.pitch);
            this.actionButton = (TextView) view.findViewById(R.id.action_button);
        }
    }

    public EditorialArticleBand(SectionHost host, FragmentActivity fragmentActivity) {
        super(host);
        this.activity = fragmentActivity;
    }

    @Override
    public final synchronized void loadItems(LoadCallback callback) {
        callback.onError();
    }

    @Override
    public final ItemViewType getSectionType() {
        return ItemViewType.EDITORIAL_ARTICLE;
    }

    @Override
    public final String getAnalyticsName() {
        return "Today-editorial";
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new EditorialArticleViewHolder(inflate(viewGroup, R.layout.market_editorial_article));
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EditorialArticleViewHolder editorialArticleViewHolder = (EditorialArticleViewHolder) viewHolder;
        final MerchandizingCampaign merchandizingCampaign = (MerchandizingCampaign) getItem(i);
        ((ViewGroup.MarginLayoutParams) editorialArticleViewHolder.itemView.getLayoutParams()).topMargin = Util.dpToPx(editorialArticleViewHolder.itemView.getContext(), 24.0f);
        // The whole card and the action button open the same article and pass the top image along
        // so it can animate into the new screen.
        editorialArticleViewHolder.itemView.setOnClickListener(v -> openArticle(merchandizingCampaign, editorialArticleViewHolder.topImage));
        editorialArticleViewHolder.actionButton.setOnClickListener(v -> openArticle(merchandizingCampaign, editorialArticleViewHolder.topImage));
        // A missing or empty headline hides the header completely (GONE). A non-empty one sets it
        // visible again, which a recycled holder that hid it earlier needs.
        if (TextUtils.isEmpty(merchandizingCampaign.headline)) {
            editorialArticleViewHolder.header.setVisibility(8);
        } else {
            editorialArticleViewHolder.header.setVisibility(0);
            TextViewUtils.setText(editorialArticleViewHolder.header, merchandizingCampaign.headline);
        }
        TextViewUtils.setText(editorialArticleViewHolder.pitch, merchandizingCampaign.pitch);
        TextViewUtils.setText(editorialArticleViewHolder.actionButton, merchandizingCampaign.actionButton);
        // The image is requested only when the campaign has an image object with a non-empty
        // mobile URL.
        if (!(merchandizingCampaign.image == null || TextUtils.isEmpty(merchandizingCampaign.image.mobile))) {
            PicassoInstance.get().load(merchandizingCampaign.image.mobile).into(editorialArticleViewHolder.topImage, null);
        }
        trackImpression(getPosition(), "Article ID", merchandizingCampaign.config.campaignId);
    }

    /**
     * Starts the article screen by class name within this app's package and passes the whole
     * campaign as an extra. It animates imageView into that screen under the view's own transition
     * name, so the target screen has to use the same name for the transition to match. The tap is
     * then tracked under the same band name that getAnalyticsName returns.
     */
    public final void openArticle(MerchandizingCampaign merchandizingCampaign, ImageView imageView) {
        Intent intent = new Intent();
        intent.setClassName(this.activity.getPackageName(), "com.soltator.activities.EditorialArticleActivity");
        intent.putExtra("merchandizing campaign", merchandizingCampaign);
        FragmentActivity fragmentActivity = this.activity;
        this.activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(fragmentActivity, imageView, ViewCompat.getTransitionName(imageView)).toBundle());
        Analytics.getInstance().track(Analytics.AnalyticsEvent.MARKET_ACTION_BAND, "Band type", "Today-editorial", "Article ID", merchandizingCampaign.config.campaignId, "Action", "Open article");
    }
}
