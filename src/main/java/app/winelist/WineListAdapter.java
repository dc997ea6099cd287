package app.winelist;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui2.WineListItem;

/** Rows of a wine list that can be ticked, one at a time or several. */
public class WineListAdapter extends RecyclerView.Adapter<WineListAdapter.WineListHolder> {
    /** Turns a shown row's position into its index in items. */
    public interface PositionMapper {
        int toOriginal(int position);
    }

    public final List<WineListItem> items = new ArrayList<>();
    public boolean multiSelect;
    public PositionMapper positionMapper = position -> position;

    public static final class WineListHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;

        public WineListHolder(CheckBox checkBox) {
            super(checkBox);
            this.checkBox = checkBox;
        }
    }

    /** Redraws every row from items. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public WineListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WineListHolder(new CheckBox(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(WineListHolder holder, int position) {
        holder.checkBox.setChecked(items.get(positionMapper.toOriginal(position)).selected);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
