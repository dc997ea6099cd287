/*
 * Base for a recycler band whose title is a headline built for the app's current currency code and
 * whose row shows a nested list. Subclasses supply the headline, query, page source and release.
 * Binding expects the holder to be a BandViewHolder and the row's item to be a SectionResult,
 * attaches that result's adapter to the inner RecyclerView, and then records an impression.
 */
package app.market.sections;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.CoreApplication;

import app.orders.ui.PageSource;
import bands.RecyclerBand;
import host.SectionHost;

/** A takeover band: a headline (in the user's currency) over the wines of its query. */
public abstract class BaseTakeoverSection extends RecyclerBand {
    public final FragmentActivity activity;

    protected BaseTakeoverSection(SectionHost host, FragmentActivity activity) {
        super(host);
        this.activity = activity;
    }

    public abstract String getHeadline(String currency);

    public abstract String getQuery();

    public abstract PageSource getPageSource();

    /** The band leaves the list. */
    public abstract void release();

    @Override
    public String getTitle() {
        return getHeadline(CoreApplication.getCurrencyCode());
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BandViewHolder) holder).recyclerView.setAdapter(((SectionResult) getItem(position)).adapter);
        // The impression uses the band's own position from getPosition, not the adapter row passed
        // in.
        trackImpression(getPosition());
    }
}
