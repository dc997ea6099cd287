/*
 * Holds a wine list screen's host and query text, and an adapter that keeps every loaded wine in
 * wines and the matching subset in shown. Each new page goes through setWines, which reapplies the
 * last query, so the filter survives paging.
 */
package profile;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.activities.BaseWineListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The query of a wine list screen; the host's adapter shows the wines that match it. */
public final class WineSearchController {
    public String query;
    public final BaseWineListActivity host;

    public WineSearchController(BaseWineListActivity host) {
        this.host = host;
    }

    /** The wines of a list; {@link #filter} keeps those whose text holds the query. */
    public static final class WineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<Object> wines = new ArrayList<>();
        public final List<Object> shown = new ArrayList<>();
        private String lastQuery;

        /**
         * append false replaces the list and true adds a page after it. Either way the last query
         * is run again; before any filter that query is null, which shows everything.
         */
        public void setWines(List<?> items, boolean append) {
            if (!append) {
                wines.clear();
            }
            wines.addAll(items);
            filter(lastQuery);
        }

        public void filter(String query) {
            lastQuery = query;
            shown.clear();
            // Matching is a case-insensitive substring test on each wine's String.valueOf text:
            // the query " Rioja " becomes "rioja" and keeps "Rioja Reserva". A blank query keeps
            // all wines.
            String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
            for (Object wine : wines) {
                if (q.isEmpty() || String.valueOf(wine).toLowerCase(Locale.ROOT).contains(q)) {
                    shown.add(wine);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new android.widget.TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((android.widget.TextView) holder.itemView).setText(String.valueOf(shown.get(position)));
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }
}
