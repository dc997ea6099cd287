/*
 * Shows the entries of one user's named wine list; callers fill entries and notify the adapter
 * themselves. Each bound row stores its entry as the view tag. The click listener, set once per
 * holder, reads that tag back, so a recycled row opens the wine it currently shows.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.restmanager.models.UserVintageUnifiedBackend;

import java.util.ArrayList;
import java.util.List;

import app.orders.ui.ActivityLauncher;

import soltator.web.app.R;

/** The rows of one user's named wine list: the wine (with its rating where rated); a row opens the wine page. Each row's tag is its entry. */
public abstract class UserListAdapterBase extends RecyclerView.Adapter<UserVintageViewHolder> {
    public final Activity activity;
    public final Context context;
    public final Fragment fragment;
    public final long userId;
    public final String listName;
    public final List<UserVintageUnifiedBackend> entries = new ArrayList<>();

    protected UserListAdapterBase(Activity activity, Fragment fragment, long userId, String listName) {
        this.activity = activity;
        this.context = activity;
        this.fragment = fragment;
        this.userId = userId;
        this.listName = listName;
    }

    public String getListName() {
        return listName;
    }

    @Override public int getItemCount() { return entries.size(); }

    @Override public UserVintageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.wine_list_item, parent, false);
        UserVintageViewHolder holder = new UserVintageViewHolder(row, row.findViewById(R.id.edit_review_button));
        // The listener is attached at creation, before any binding, so it depends on
        // onBindViewHolder having set the tag; clicking an entry without a vintage does nothing.
        row.setOnClickListener(v -> {
            UserVintageUnifiedBackend entry = (UserVintageUnifiedBackend) v.getTag();
            if (entry.vintage == null) return;
            // This cast holds only when the activity is a FragmentActivity.
            ActivityLauncher launcher = new ActivityLauncher((FragmentActivity) activity);
            launcher.setVintageId(entry.vintage.getId());
            launcher.start();
        });
        return holder;
    }

    @Override public void onBindViewHolder(UserVintageViewHolder holder, int position) {
        UserVintageUnifiedBackend entry = entries.get(position);
        holder.itemView.setTag(entry);
        // A missing vintage shows an empty name. When there is a rating, the title is the x_rating
        // string formatted with the name and the rating; otherwise it is the name alone.
        String name = entry.vintage != null ? entry.vintage.getName() : "";
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(entry.review != null && entry.review.getRating() != null
                ? context.getString(R.string.x_rating, name, entry.review.getRating()) : name);
    }
}
