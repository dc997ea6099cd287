package sections;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binder.ProfileBaseAdapter;

/**
 * One list made of sections, one after another. Each section's rows have the section's index as view
 * type, so a section creates and binds its own holders; items holds, for each row, its section.
 */
public class SectionedAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ProfileBaseAdapter.ProfileSectionHost {
    public final List<ProfileBaseAdapter> sections = new ArrayList<>();
    public final List<ProfileBaseAdapter> items = new ArrayList<>();

    public SectionedAdapter() {
        setHasStableIds(true);
    }

    public void addAdapter(ProfileBaseAdapter section) {
        sections.add(section);
        notifyDataSetChanged();
    }

    private void layout() {
        items.clear();
        for (ProfileBaseAdapter section : sections) {
            for (int i = section.getItemCount(); i > 0; i--) {
                items.add(section);
            }
        }
    }

    public int itemTypeAt(int position) {
        return sections.indexOf(items.get(position));
    }

    @Override
    public int getItemCount() {
        layout();
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemTypeAt(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return sections.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProfileBaseAdapter section = items.get(position);
        section.onBindViewHolder(holder, position - items.indexOf(section));
    }
}
