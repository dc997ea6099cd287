/*
 * Shows reasons as plain text rows, with one header row first when showHeader is set.
 * PositionMapper's offset (1 or 0) ties adapter positions to reason indices: getItemCount adds it,
 * getItemViewType treats positions below it as the header (type 0), and binding subtracts it. Only
 * reason rows get a click listener.
 */
package app.ixdatix.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.jsonModels.IxdaTixReason;

import java.util.List;

import app.callbacks2.ClickDispatcher;

/** A list of club reasons under an optional header (title and subtitle); a tapped reason is the host's result (ClickDispatcher 20). */
public final class IxdaTixReasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface Listener {
    }

    /** Maps a list position to the reason's index, past the header. */
    public static final class PositionMapper {
        /**
         * The number of header rows before the first reason: 1 with a header, 0 without.
         */
        final int offset;

        PositionMapper(int offset) {
            this.offset = offset;
        }

        /**
         * With a header, position 3 maps to reason index 2; without a header, it stays 3.
         */
        public int toOriginal(int position) {
            return position - offset;
        }
    }

    public static final class IxdaTixReasonHolder extends RecyclerView.ViewHolder {
        IxdaTixReasonHolder(TextView view) {
            super(view);
        }
    }

    public final Object host;
    public final String title;
    public final String subtitle;
    public final List<IxdaTixReason> reasons;
    public final Listener listener;
    public final boolean subReasons;
    public final PositionMapper positionMapper;

    public IxdaTixReasonAdapter(Object host, String title, String subtitle, List<IxdaTixReason> reasons, Listener listener, boolean showHeader, boolean subReasons) {
        this.host = host;
        this.title = title;
        this.subtitle = subtitle;
        this.reasons = reasons;
        this.listener = listener;
        this.subReasons = subReasons;
        this.positionMapper = new PositionMapper(showHeader ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        // With a header and 4 reasons this gives 5 rows; with no reasons and no header it gives 0.
        return reasons.size() + positionMapper.offset;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 can occur only at position 0, and only when the header is shown.
        return position < positionMapper.offset ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        // These paddings are raw pixels, not dp.
        text.setPadding(32, 24, 32, 24);
        if (viewType == 0) {
            // Header holders get no click listener, so tapping the header does nothing.
            return new RecyclerView.ViewHolder(text) { };
        }
        IxdaTixReasonHolder holder = new IxdaTixReasonHolder(text);
        text.setOnClickListener(new ClickDispatcher(20, this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        if (getItemViewType(position) == 0) {
            text.setText(subtitle != null ? title + "\n" + subtitle : title);
        } else {
            // toOriginal removes the header offset before the reasons list is indexed.
            text.setText(reasons.get(positionMapper.toOriginal(position)).title);
        }
    }
}
