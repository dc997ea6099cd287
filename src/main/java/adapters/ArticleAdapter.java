/*
 * Shows an editorial article's content items as a list of plain text rows. setItems replaces the
 * whole list and redraws it. Each bind picks the row's text by item kind and sends taps on the row
 * to the ArticleItemListener, which decides whether anything opens. The constructor only keeps the
 * activity, fragment manager, indexed callback, content items and campaign id; nothing here reads
 * them.
 */
package adapters;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.activities.EditorialArticleActivity;
import com.soltator.models.ChapterContentItemBase;
import com.soltator.models.Default;
import com.soltator.models.OneVintage;

import java.util.ArrayList;
import java.util.List;

import activities.ArticleItemListener;
import callbacks.IndexedCallback;

/** The rows of an editorial article: its text blocks and wine items; a tap on a row goes to the item listener. */
public final class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final FragmentManager fragmentManager;
    public final IndexedCallback callback;
    public final ArticleItemListener itemListener;
    public final EditorialArticleActivity.ContentItems contentItems;
    public final long campaignId;
    /**
     * The adapter's own list. setItems clears and refills it, so the caller's list object is never
     * held.
     */
    public final List<ChapterContentItemBase> items = new ArrayList<>();

    public ArticleAdapter(Activity activity, FragmentManager fragmentManager, IndexedCallback callback, ArticleItemListener itemListener,
            EditorialArticleActivity.ContentItems contentItems, long campaignId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.callback = callback;
        this.itemListener = itemListener;
        this.contentItems = contentItems;
        this.campaignId = campaignId;
    }

    public void setItems(List<ChapterContentItemBase> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row, whatever its item, is a bare TextView made in code, so viewType is not used.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChapterContentItemBase item = items.get(position);
        TextView view = (TextView) holder.itemView;
        // A Default item shows its text and a OneVintage with a vintage shows the wine's name.
        // Anything else gets null text, because a recycled view would otherwise keep an earlier
        // row's text.
        if (item instanceof Default) {
            view.setText(((Default) item).text);
        } else if (item instanceof OneVintage && ((OneVintage) item).vintage != null) {
            view.setText(((OneVintage) item).vintage.getName());
        } else {
            view.setText(null);
        }
        // The click listener is set again on each bind, so a reused view always taps through to
        // the item it currently shows.
        view.setOnClickListener(v -> itemListener.onItemClicked(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
