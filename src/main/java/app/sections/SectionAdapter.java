package app.sections;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicBoolean;

/** A section's rows under a header; the header is redrawn on the section's first click. */
public abstract class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AtomicBoolean firstClick = new AtomicBoolean(true);

    /** Redraws the header row at the position. */
    public void updateHeader(int position) {
        notifyItemChanged(position);
    }
}
