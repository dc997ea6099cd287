/*
 * Lists a region's parent regions followed by its subregions under a "regions" title row.
 * showRegions reads region, which must be set first, rebuilds the list and refreshes the section.
 */
package sections;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.marketsection.R;
import com.soltator.restmanager.models.RegionBackend;

import java.util.ArrayList;
import java.util.List;

/** A region's parent regions and subregions, under a title. */
public class RegionListSection extends PlaceholderSection {
    public RegionBackend region;
    final List<RegionBackend> regions = new ArrayList<>();

    public RegionListSection(ProfileSectionHost host) {
        super(host);
    }

    public void showRegions() {
        // Cleared first so a second call does not repeat rows.
        regions.clear();
        if (region.parentRegions != null) {
            regions.addAll(region.parentRegions);
        }
        if (region.subRegions != null) {
            regions.addAll(region.subRegions);
        }
        refresh();
    }

    @Override
    public int getItemCount() {
        // No title without regions: two parents and one subregion give four rows, none gives zero.
        return regions.isEmpty() ? 0 : regions.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setText(holder, position == 0 ? holder.itemView.getContext().getString(R.string.regions) : regions.get(position - 1).name);
    }
}
