/*
 * Shows one line with the winery and wine counts, formatted through the region statistics string,
 * once showStatistics is called; before that it has no rows.
 */
package sections;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.marketsection.R;

/** How many wineries and wines a page's subject has. */
public class StatisticsSection extends PlaceholderSection {
    public int wineriesCount;
    public int winesCount;
    boolean shown;

    public StatisticsSection(ProfileSectionHost host) {
        super(host);
    }

    public void showStatistics() {
        shown = true;
        refresh();
    }

    @Override
    public int getItemCount() {
        return shown ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The counts are read at bind time, so set them before showStatistics.
        setText(holder, holder.itemView.getContext().getString(R.string.region_statistics, wineriesCount, winesCount));
    }
}
