/*
 * Renders a merchandizing campaign as a market band. Each bound item is a campaign. Its background
 * and foreground images are loaded into the band's two image views, and its preloaded vintages,
 * when present, fill a horizontal wine list. The section reports itself as a vintage-list type and
 * builds its holder from the explore band layout. It records an impression keyed by campaign id
 * each time a list is bound.
 */
package app.market.sections;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;
import app.orders.ui.PageSource;
import app.ui2.VintageListAdapter;
import app.ixdatix.ui.MarketSection;
import prices.PriceLoader;
import host.SectionHost;
import com.squareup.picasso.RequestCreator;
import viewtypes.ItemViewType;

import com.soltator.marketsection.R;
import com.soltator.restmanager.jsonModels.MerchandizingCampaign;

import java.io.Serializable;

public final class MerchandizingWineBand extends MarketSection {

    public final FragmentActivity activity;

    public MerchandizingWineBand(SectionHost bandHost, FragmentActivity activity) {
        super(bandHost);
        this.activity = activity;
    }

    @Override
    public ItemViewType getSectionType() {
        return ItemViewType.VINTAGE_LIST;
    }

    @Override
    public String getAnalyticsName() {
        return "Merchandizing wine band";
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WineBandViewHolder holder = (WineBandViewHolder) viewHolder;
        // The item at this position must be a MerchandizingCampaign; any other type fails the
        // cast.
        MerchandizingCampaign merchItem = (MerchandizingCampaign) getItem(position);

        // Both images are scaled to fill their view and cropped at the center, so the source image
        // size does not change the band layout.
        RequestCreator creator = imaging.PicassoInstance.get().picasso.load(merchItem.cardBackgroundImage);
        creator.fit();
        creator.centerCrop();
        creator.into(holder.background, null);

        RequestCreator foregroundRequestCreator = imaging.PicassoInstance.get().picasso.load(merchItem.cardForegroundImage);
        foregroundRequestCreator.fit();
        foregroundRequestCreator.centerCrop();
        foregroundRequestCreator.into(holder.foreground, null);

        // Without loaded vintages, only the images are set and no impression is tracked.
        if(merchItem.loadedVintages != null) {
            // The same Id and campaign id pair goes to the adapter and to the impression, so list
            // actions and the impression carry matching campaign data.
            Serializable[] serializables = new Serializable[] { "Id", merchItem.config.campaignId };
            VintageListAdapter adapter = new VintageListAdapter(activity, Analytics.AnalyticsEvent.MARKET_ACTION_BAND,
                    PageSource.MERCH_WINE_BAND, false, null, serializables,
                    "merch-wine-band-" + merchItem.config.campaignId, ItemViewType.VINTAGE_LIST);
            adapter.title = "Merchandizing wine band";
            adapter.setVintages(merchItem.loadedVintages);
            adapter.position = getPosition();
            adapter.showTitle = true;
            // Prices are requested for the same vintages the adapter holds, after the adapter is
            // configured and before it is attached to the list.
            PriceLoader.loadPrices(adapter, merchItem.loadedVintages);
            holder.wineList.setAdapter(adapter);

            trackImpression(getPosition(), serializables);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflate(parent, R.layout.explore_band);
        return new WineBandViewHolder(view);
    }

    public static final class WineBandViewHolder extends RecyclerView.ViewHolder {

        public final ImageView background;
        public final ImageView foreground;
        public final RecyclerView wineList;

        public WineBandViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.background);
            foreground = itemView.findViewById(R.id.foreground);
            wineList = itemView.findViewById(R.id.wines);
        }
    }

}
