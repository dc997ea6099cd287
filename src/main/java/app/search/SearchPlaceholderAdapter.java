/*
 * Recent searches shown before anything is typed. The constructor reads up to ten history rows
 * once, highest id first, and each row shows a search's text. Searches saved later do not show
 * until a new adapter is built.
 */
package app.search;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.WineSearchHistory;
import com.soltator.databasemanager.models.WineSearchHistoryDao;

import java.util.List;

import database.AppHolder;

/** What the search list shows before a query: the recent searches, newest first. */
public final class SearchPlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Object listener;
    public final List<WineSearchHistory> history;

    /**
     * The database query runs on the calling thread.
     */
    public SearchPlaceholderAdapter(Object listener) {
        this.listener = listener;
        // Descending id is taken as newest first. With 25 saved searches, rows 25 down to 16 are
        // shown.
        this.history = AppHolder.getDaoSession().getWineSearchHistoryDao().queryBuilder()
                .orderDesc(WineSearchHistoryDao.Properties.Id).limit(10).list();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(history.get(position).getText());
    }

    @Override
    public int getItemCount() {
        // Zero when there is no history, in which case the list is empty.
        return history.size();
    }
}
