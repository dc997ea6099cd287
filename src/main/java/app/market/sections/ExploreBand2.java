/*
 * Shows a merchandizing campaign as a band with layered background and foreground artwork. When
 * the campaign already carries its wines, the band also shows a horizontal list of them.
 * bindViewHolder loads both images into the holder and builds a fresh VintageListAdapter on every
 * bind. It fills that adapter with the campaign's preloaded vintages, starts price loading and
 * attaches it to the inner RecyclerView. No wines are fetched here: the vintages must already be
 * on the campaign that getItem returns.
 */
package app.market.sections;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.marketsection.R;
import com.soltator.restmanager.jsonModels.MerchandizingCampaign;

import java.io.Serializable;

import analytics.Analytics;
import app.orders.ui.PageSource;
import app.ui2.VintageListAdapter;
import app.ixdatix.ui.MarketSection;
import host.SectionHost;
import imaging.PicassoInstance;
import imaging.PicassoRequestCreator;
import prices.PriceLoader;
import viewtypes.ItemViewType;

public final class ExploreBand2 extends MarketSection {
    public final FragmentActivity activity;

    /**
     * Holds the two image layers and the inner horizontal list of wines.
     */
    public static final class ExploreBandViewHolder extends RecyclerView.ViewHolder {
        public final ImageView background;
        public final ImageView foreground;
        public final RecyclerView wines;

        public ExploreBandViewHolder(View view) {
            super(view);
            this.background = (ImageView) view.findViewById(R.id.background);
            this.foreground = (ImageView) view.findViewById(R.id.foreground);
            this.wines = (RecyclerView) view.findViewById(R.id.wines);
        }
    }

    public ExploreBand2(SectionHost host, FragmentActivity fragmentActivity) {
        super(host);
        this.activity = fragmentActivity;
    }

    @Override
    public final String getAnalyticsName() {
        return "Merchandizing wine band";
    }

    @Override
    public final ItemViewType getSectionType() {
        return ItemViewType.EXPLORE;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new ExploreBandViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.explore_band, viewGroup, false));
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ExploreBandViewHolder exploreBandViewHolder = (ExploreBandViewHolder) viewHolder;
        MerchandizingCampaign merchandizingCampaign = (MerchandizingCampaign) getItem(i);
        // The background and foreground are requested the same way: each is flagged deferred and
        // center-cropped into its ImageView.
        PicassoRequestCreator backgroundRequest = PicassoInstance.get().load(merchandizingCampaign.cardBackgroundImage);
        backgroundRequest.deferred = true;
        backgroundRequest.centerCrop();
        backgroundRequest.into(exploreBandViewHolder.background, null);
        PicassoRequestCreator foregroundRequest = PicassoInstance.get().load(merchandizingCampaign.cardForegroundImage);
        foregroundRequest.deferred = true;
        foregroundRequest.centerCrop();
        foregroundRequest.into(exploreBandViewHolder.foreground, null);
        // Without preloaded vintages, the inner list keeps whatever adapter it had and no
        // impression is tracked.
        if (merchandizingCampaign.loadedVintages != null) {
            // The same key/value pair, "Id" and the campaign id, goes to the adapter as extra
            // tracking data and to the band impression below.
            Serializable[] serializableArr = new Serializable[]{"Id", merchandizingCampaign.config.campaignId};
            // The list tag includes the campaign id, so campaign 42 gives "merch-wine-band-42".
            VintageListAdapter vintageListAdapter = new VintageListAdapter(this.activity, Analytics.AnalyticsEvent.MARKET_ACTION_BAND, PageSource.MERCH_WINE_BAND, false, null, serializableArr, "merch-wine-band-" + merchandizingCampaign.config.campaignId, ItemViewType.EXPLORE);
            vintageListAdapter.bandName = "Merchandizing wine band";
            vintageListAdapter.setItems(merchandizingCampaign.loadedVintages);
            vintageListAdapter.bandPosition = getPosition();
            // Marked as loaded because the items are set directly instead of being fetched by the
            // adapter. PriceLoader then gets the adapter and the same vintages to fetch their
            // prices.
            vintageListAdapter.dataLoaded = true;
            PriceLoader.loadPrices(vintageListAdapter, merchandizingCampaign.loadedVintages);
            exploreBandViewHolder.wines.setAdapter(vintageListAdapter);
            trackImpression(getPosition(), serializableArr);
        }
    }
}
