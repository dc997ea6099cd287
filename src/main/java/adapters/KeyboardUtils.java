/*
 * Lists flavour groups and their flavours as one flat list of rows, rebuilt on every call from
 * flavorsByGroup and expandedGroups. rows() adds each group's header, followed by that group's
 * flavours when the group is expanded. The count, view type, lookups and binding all read that
 * list, so changing either collection shifts positions and needs a notify call. Taps go through
 * ClickActionListener 6 with this adapter and the tapped holder.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.othermodels.FlavorGroup;
import com.soltator.restmanager.models.FlavorKeywordAndGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.click.ClickActionListener;

/** The review screen's flavour picker: group headers (view type 1) that expand into their flavours. */
public class KeyboardUtils extends RecyclerView.Adapter<KeyboardUtils.FlavorViewHolder> {
    public final OnFlavorSelectedListener listener;
    /**
     * Insertion order is kept, and that is the order in which group headers appear.
     */
    public final Map<FlavorGroup, List<FlavorKeywordAndGroup>> flavorsByGroup = new LinkedHashMap<>();
    /**
     * Groups whose flavours are currently listed. A group that is absent here shows only its
     * header.
     */
    public final Set<FlavorGroup> expandedGroups = new HashSet<>();

    public interface OnFlavorSelectedListener {
    }

    public static final class Binding {
        public final ImageView chevron;

        Binding(ImageView chevron) {
            this.chevron = chevron;
        }
    }

    public static final class FlavorViewHolder extends RecyclerView.ViewHolder {
        public final Binding binding;

        FlavorViewHolder(View itemView, ImageView chevron) {
            super(itemView);
            binding = new Binding(chevron);
        }
    }

    public KeyboardUtils(OnFlavorSelectedListener listener) {
        this.listener = listener;
    }

    /** The rows in order: each group, then its flavours while it is expanded. */
    private List<Object> rows() {
        // For example, group A with two flavours (expanded) and group B (collapsed) give the rows
        // A, a1, a2, B, so B sits at position 3.
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<FlavorGroup, List<FlavorKeywordAndGroup>> entry : flavorsByGroup.entrySet()) {
            rows.add(entry.getKey());
            if (expandedGroups.contains(entry.getKey())) {
                rows.addAll(entry.getValue());
            }
        }
        return rows;
    }

    public FlavorGroup getGroup(int position) {
        // The position must hold a group header; a flavour row there fails the cast. getFlavor has
        // the opposite requirement.
        return (FlavorGroup) rows().get(position);
    }

    public FlavorKeywordAndGroup getFlavor(int position) {
        return (FlavorKeywordAndGroup) rows().get(position);
    }

    @Override public int getItemCount() { return rows().size(); }

    @Override public int getItemViewType(int position) {
        // Headers are view type 1 and flavours are type 0.
        return rows().get(position) instanceof FlavorGroup ? 1 : 0;
    }

    @Override public FlavorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        FlavorViewHolder holder = new FlavorViewHolder(text, new ImageView(parent.getContext()));
        text.setOnClickListener(new ClickActionListener(6, this, holder));
        return holder;
    }

    @Override public void onBindViewHolder(FlavorViewHolder holder, int position) {
        // Header rows get empty text; only flavour rows show a name.
        Object row = rows().get(position);
        ((TextView) holder.itemView).setText(row instanceof FlavorKeywordAndGroup ? ((FlavorKeywordAndGroup) row).flavorKeyword.name : "");
    }
}
