/*
 * Market band of hand-picked offers that hands loading and holder bookkeeping to a
 * HandpickedOffersBinder. loadItems gives the binder the band position and section type and then
 * starts its load. The result comes back through PromoOffersCallback as an ExploreSearchFragment
 * item. bindViewHolder then sets that item as the adapter of the holder's RecyclerView.
 */
package app.market.sections;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.marketsection.R;

import java.io.IOException;

import app.ixdatix.ui.MarketSection;
import binders.HandpickedOffersBinder;
import callbacks.LoadCallback;
import explore.ExploreSearchFragment;
import host.SectionHost;
import viewtypes.ItemViewType;

public final class PromoOffersBand extends MarketSection {
    /**
     * One binder per band, holding the tag, activity, position and section type that this class
     * sets.
     */
    public final HandpickedOffersBinder adapter = new HandpickedOffersBinder();

    public PromoOffersBand(SectionHost host, FragmentActivity fragmentActivity) {
        super(host);
        this.adapter.tag = PromoOffersBand.class.getSimpleName();
        this.adapter.activity = fragmentActivity;
    }

    @Override
    public final ItemViewType getSectionType() {
        return ItemViewType.HANDPICKED_SOLTATOR_OFFERS;
    }

    @Override
    public final String getAnalyticsName() {
        return "Promo offers";
    }

    @Override
    public final synchronized void loadItems(LoadCallback callback) throws IOException {
        // Position and type are set before load, so the binder has the current values when it
        // starts.
        this.adapter.position = getPosition();
        HandpickedOffersBinder binder = this.adapter;
        binder.sectionType = ItemViewType.HANDPICKED_SOLTATOR_OFFERS;
        binder.load(new PromoOffersCallback(callback));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        HandpickedOffersBinder binder = this.adapter;
        HandpickedOffersBinder.ViewHolder viewHolder = new HandpickedOffersBinder.ViewHolder(inflate(viewGroup, R.layout.handpicked_soltator_offers_binder));
        // Every holder created for this band is registered with the binder before it is returned.
        binder.addViewHolder(viewHolder);
        return viewHolder;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HandpickedOffersBinder.ViewHolder holder = (HandpickedOffersBinder.ViewHolder) viewHolder;
        String tag = this.adapter.tag;
        holder.recyclerView.setAdapter((ExploreSearchFragment) getItem(i));
        trackImpression(getPosition());
    }
}
