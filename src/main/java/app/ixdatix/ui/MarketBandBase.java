/*
 * Base for market bands that render through BandViewBinder, with the band itself acting as the
 * binder's Callback that supplies title, images, scheme, span count and item limits.
 * onCreateViewHolder inflates the shared layout and binds it once, and bindViewHolder only runs
 * the onBindContent hook. Every callback answer defaults to null, zero or false, and a subclass
 * overrides only those it needs and that are not final.
 */
package app.ixdatix.ui;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.marketsection.R;
import com.soltator.views.BubblesTextureView;

import app.ui2.VintageListAdapter;
import bands.RecyclerBand;
import host.SectionHost;
import market.BandViewBinder;

public abstract class MarketBandBase extends RecyclerBand implements BandViewBinder.Callback {

    public MarketBandBase(SectionHost adapter) {
        super(adapter);
    }

    @Override
    public BandViewBinder.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Each holder gets its own BandViewBinder with this band as callback, and bind runs at
        // creation, not on every bind.
        final BandViewBinder binder = new BandViewBinder(this);
        BandViewBinder.ViewHolder vh = new BandViewBinder.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.market_band_base_layout, parent, false));
        // Nested scrolling is turned off on the inner list, and fixed size tells RecyclerView that
        // changes to its items will not resize the list itself.
        vh.recyclerView.setNestedScrollingEnabled(false);
        vh.recyclerView.setHasFixedSize(true);

        binder.bind(vh);
        return vh;
    }

    @Override
    public VintageListAdapter getDataSource() {
        return dataSource;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder item, int position) {
        BandViewBinder.ViewHolder vh = (BandViewBinder.ViewHolder) item;
        // The holder and position are not used; subclasses refresh their content by overriding
        // onBindContent.
        onBindContent();
    }

    public void onBindContent() {

    }

    @Override
    public int getBackgroundRes() {
        return 0;
    }

    @Override
    public Uri getImageUri() {
        return null;
    }

    @Override
    public Uri getLinkUri() {
        return null;
    }

    /**
     * Final and null, like the info and share listeners and the false dismissible flag below, so
     * no subclass band can show a subtitle, offer info or share actions, or be dismissed.
     */
    @Override
    public final String getSubtitle() {
        return null;
    }

    @Override
    public BubblesTextureView.Scheme getScheme() {
        return null;
    }

    @Override
    public final View.OnClickListener getInfoClickListener(ImageView view) {
        return null;
    }

    @Override
    public final View.OnClickListener getShareClickListener(ImageView view) {
        return null;
    }

    @Override
    public final boolean isDismissible() {
        return false;
    }

    @Override
    public int getSpanCount() {
        return 0;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public int getMaxItems() {
        return 0;
    }
}
