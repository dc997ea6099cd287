/*
 * Subclasses provide the bubbles scheme and the list adapter, and each new band holder's recycler
 * view is given that adapter.
 */
package app.ixdatix.ui;

import android.view.ViewGroup;

import com.soltator.views.BubblesTextureView;

import app.ui2.VintageListAdapter;
import bands.RecyclerBand;
import host.SectionHost;

/** A band of wines whose list adapter its load builds; binding fills that adapter. */
public abstract class VintageCarouselSection extends RecyclerBand {
    /**
     * Read each time a holder is made, so assigning a different adapter later does not reach
     * holders that already exist.
     */
    public VintageListAdapter adapter;

    protected VintageCarouselSection(SectionHost host) {
        super(host);
    }

    public abstract BubblesTextureView.Scheme getBubblesScheme();

    @Override
    public BubblesTextureView.Scheme getScheme() {
        return getBubblesScheme();
    }

    @Override
    public BandViewHolder onCreateViewHolder(ViewGroup parent) {
        BandViewHolder holder = super.onCreateViewHolder(parent);
        holder.recyclerView.setAdapter(adapter);
        return holder;
    }
}
