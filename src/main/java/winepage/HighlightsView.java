/*
 * Builds a vertical layout with a details TextView that starts hidden, and an inner RecyclerView
 * adapter whose rows are plain TextViews holding highlight strings. showDetails copies a tapped
 * row's text into the details view and makes it visible. Each bound row gets a ClickActionListener
 * built from the code 12, the adapter and the holder. The adapter reaches the enclosing view
 * through outer.
 */
package winepage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.click.ClickActionListener;

/** The wine page's highlights; a tapped highlight shows its details below the list. */
public class HighlightsView extends LinearLayout {
    public final TextView details;

    public HighlightsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        details = new TextView(context);
        // GONE keeps the details view out of the layout until the first showDetails call.
        details.setVisibility(GONE);
    }

    /** Shows the tapped highlight's full text. */
    public void showDetails(View highlight) {
        // If the argument is not a TextView, the text is cleared to null instead of the cast
        // failing, and the view is still made visible.
        details.setText(highlight instanceof TextView ? ((TextView) highlight).getText() : null);
        details.setVisibility(VISIBLE);
    }

    public final class HighlightAdapter extends RecyclerView.Adapter<HighlightAdapter.HighlightViewHolder> {
        public final HighlightsView outer = HighlightsView.this;
        /**
         * The backing list for getItemCount and onBindViewHolder; edits only reach the rows after
         * the adapter is notified of them.
         */
        public final List<String> highlights = new ArrayList<>();

        public final class HighlightViewHolder extends RecyclerView.ViewHolder {
            HighlightViewHolder(View itemView) {
                super(itemView);
            }
        }

        @Override public int getItemCount() { return highlights.size(); }

        @Override public HighlightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is a bare TextView, which is why onBindViewHolder can cast itemView back to
            // TextView.
            return new HighlightViewHolder(new TextView(parent.getContext()));
        }

        @Override public void onBindViewHolder(HighlightViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(highlights.get(position));
            // A new listener is set on every bind, because a recycled holder is rebound for
            // another position.
            holder.itemView.setOnClickListener(new ClickActionListener(12, this, holder));
        }
    }
}
