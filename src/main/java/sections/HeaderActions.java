/*
 * Shows a single band row holding a section title and a nested list driven by adapter, hidden
 * until showHeader is called. The row is inflated from the market band layout and bound by setting
 * sectionName as its title and handing adapter to the band's inner RecyclerView.
 */
package sections;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.VintageListAdapter;
import bands.RecyclerBand;

/** A detail page's band of its best wines, under the page's section name; shown once it has wines. */
public class HeaderActions extends PlaceholderSection {
    public final FragmentActivity activity;
    public VintageListAdapter adapter;
    public String sectionName;
    boolean shown;

    public HeaderActions(FragmentActivity activity, ProfileSectionHost host) {
        super(host);
        this.activity = activity;
    }

    public void showHeader() {
        shown = true;
        refresh();
    }

    @Override
    public int getItemCount() {
        // At most one row, so the only position bound is 0.
        return shown ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecyclerBand.BandViewHolder(activity.getLayoutInflater().inflate(com.soltator.marketsection.R.layout.market_band, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because this section's onCreateViewHolder only makes BandViewHolders.
        RecyclerBand.BandViewHolder holder = (RecyclerBand.BandViewHolder) viewHolder;
        holder.title.setText(sectionName);
        holder.recyclerView.setAdapter(adapter);
    }
}
