package adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.restmanager.models.UserVintageUnifiedBackend;

import java.util.ArrayList;
import java.util.List;

/** The rows of one user's named wine list; each row's tag is its entry. */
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
        return new UserVintageViewHolder(new View(parent.getContext()), new View(parent.getContext()));
    }

    @Override public void onBindViewHolder(UserVintageViewHolder holder, int position) {
        holder.itemView.setTag(entries.get(position));
    }
}
