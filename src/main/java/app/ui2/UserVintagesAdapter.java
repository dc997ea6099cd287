package app.ui2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.Vintage;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;
import app.binder.ProfileBaseAdapter;
import database.AppHolder;

import soltator.web.app.R;

/** The own profile's card of recent scans: each row names the wine, or says it is still being recognised. */
public final class UserVintagesAdapter extends ProfileBaseAdapter {
    public final Activity activity;
    public final Analytics analytics;
    public final VintagesListAdapter listAdapter = new VintagesListAdapter();

    /** The rows of the card. */
    public static final class VintagesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<UserVintage> items = new ArrayList<>();

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return UserListAdapter.userHolder(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            UserVintage item = items.get(position);
            Vintage vintage = item.getVintage_id() != null ? AppHolder.getVintageDao().load(item.getVintage_id()) : null;
            TextView name = holder.itemView.findViewById(R.id.user_name);
            if (vintage != null) {
                name.setText(vintage.getName());
            } else {
                name.setText(R.string.recognising_wine);
            }
        }
    }

    public UserVintagesAdapter(ProfileSectionHost host, Activity activity, Analytics analytics) {
        super(host);
        this.activity = activity;
        this.analytics = analytics;
    }

    public void refreshViews() {
        listAdapter.notifyDataSetChanged();
        refresh();
    }

    @Override
    public int getItemCount() {
        return listAdapter.items.isEmpty() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.friends_section_item, parent, false);
        ((TextView) view.findViewById(R.id.title)).setText(R.string.my_wines);
        RecyclerView list = view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        list.setAdapter(listAdapter);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
