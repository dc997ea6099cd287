/*
 * Tracks one selected tab holder; selectTab unmarks the previous holder's view and then marks and
 * records the new one.
 */
package winepage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of tabs where one tab is selected. */
public abstract class TabRow {
    public TabViewHolder selected;

    public static class TabViewHolder extends RecyclerView.ViewHolder {
        public TabViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void selectTab(TabViewHolder tab) {
        // selected is null until the first call.
        if (selected != null) {
            selected.itemView.setSelected(false);
        }
        selected = tab;
        tab.itemView.setSelected(true);
    }
}
