/*
 * Shows the profile's wine card as one outer row that hosts an inner list of the user's scans. The
 * inner VintagesListAdapter owns the rows in items and looks up each wine in the local database at
 * bind. The outer adapter only creates the card, and shows it only while items is non-empty.
 * refreshViews redraws the inner list and then calls the base class's refresh.
 */
package app.ui2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.Vintage;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;
import app.binder.ProfileBaseAdapter;
import app.orders.ui.ActivityLauncher;
import database.AppHolder;

import soltator.web.app.R;

/** The own profile's card of recent scans: each row names the wine, or says it is still being recognised. */
public final class UserVintagesAdapter extends ProfileBaseAdapter {
    public final Activity activity;
    public final Analytics analytics;
    /**
     * Created together with the card adapter, so this inner adapter and its items outlive any card
     * view that shows them.
     */
    public final VintagesListAdapter listAdapter = new VintagesListAdapter(this);

    /** The rows of the card; a picked row opens its wine (DispatchingClickListener 3). */
    public static final class VintagesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Back reference to the owning card adapter, set once in the constructor.
         */
        public final UserVintagesAdapter this$0;
        public final List<UserVintage> items = new ArrayList<>();

        VintagesListAdapter(UserVintagesAdapter owner) {
            this$0 = owner;
        }

        public static final class VintageViewHolder extends RecyclerView.ViewHolder {
            VintageViewHolder(View itemView) {
                super(itemView);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            VintageViewHolder holder = new VintageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item, parent, false));
            // The click handler is attached once per holder, at creation, and receives the inner
            // adapter and the holder rather than a position.
            holder.itemView.setOnClickListener(new app.callbacks2.DispatchingClickListener(3, this, holder));
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            UserVintage item = items.get(position);
            // A row with no vintage id, or whose vintage is not in the local database, has no wine
            // to name yet.
            Vintage vintage = item.getVintage_id() != null ? AppHolder.getVintageDao().load(item.getVintage_id()) : null;
            TextView name = holder.itemView.findViewById(R.id.user_name);
            if (vintage != null) {
                name.setText(vintage.getName());
            } else {
                name.setText(R.string.recognising_wine);
            }
        }
    }

    /** Opens the wine page of one of the user's wines. */
    public static void openVintage(UserVintagesAdapter adapter, UserVintage userVintage) {
        // The card's activity must be a FragmentActivity; otherwise this cast throws
        // ClassCastException.
        ActivityLauncher launcher = new ActivityLauncher((FragmentActivity) adapter.activity);
        launcher.setUserVintage(userVintage);
        launcher.start();
    }

    public UserVintagesAdapter(ProfileSectionHost host, Activity activity, Analytics analytics) {
        super(host);
        this.activity = activity;
        this.analytics = analytics;
    }

    public void refreshViews() {
        // The inner list is redrawn first, then the card through the base class's refresh.
        listAdapter.notifyDataSetChanged();
        refresh();
    }

    @Override
    public int getItemCount() {
        // The card has zero or one row: 0 items give 0 rows and the card disappears, while 7 items
        // still give 1 row.
        return listAdapter.items.isEmpty() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.friends_section_item, parent, false);
        ((TextView) view.findViewById(R.id.title)).setText(R.string.my_wines);
        RecyclerView list = view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        // The inner list gets the shared listAdapter, so a recreated card shows the same items
        // without copying them.
        list.setAdapter(listAdapter);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * There is nothing to bind here: the title is fixed at creation and the rows come from the
     * inner adapter.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
