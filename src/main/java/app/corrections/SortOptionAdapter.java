/*
 * Shows each option string as a fixed-width, centred text box. The box at selectedPosition is bold
 * and marked selected. A tap hands the tapped option's text to the listener. The adapter never
 * changes selectedPosition itself, so its owner must set it and refresh the rows.
 */
package app.corrections;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import soltator.web.app.R;

/** A row of options (the years of a wine) of which one can be selected; a tap picks one. */
public final class SortOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<String> options = new ArrayList<>();
    public Integer selectedPosition;
    public Listener listener;

    /** Told of the option the user picks. */
    public interface Listener {
        void onOptionPicked(String option);
    }

    /** The selected option's position, or null when none is selected. */
    public Integer getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView box = new TextView(parent.getContext());
        // The width comes from a dimension resource, so every box is equally wide whatever its
        // text.
        box.setLayoutParams(new ViewGroup.LayoutParams(parent.getResources().getDimensionPixelSize(R.dimen.year_box_width),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        box.setGravity(Gravity.CENTER);
        return new RecyclerView.ViewHolder(box) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The int position makes selectedPosition unbox, so the values are compared rather than
        // references; a null selection marks no row.
        boolean selected = selectedPosition != null && selectedPosition == position;
        ((TextView) holder.itemView).setText(options.get(position));
        ((TextView) holder.itemView).setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        holder.itemView.setSelected(selected);
        // The listener is set again on each bind and reads the holder's position at tap time, so a
        // row that moved since binding reports its current option.
        holder.itemView.setOnClickListener(v -> {
            // With no listener set, taps do nothing.
            if (listener != null) {
                listener.onOptionPicked(options.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
