package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.User;

import java.util.ArrayList;
import java.util.List;

import soltator.web.app.R;

/** A list of users, each row showing the user's alias. */
public class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<User> users = new ArrayList<>();
    /** Who a picked row goes to (the review screen's mention list); null where rows only show. */
    public UserListBinder binder;
    /** Whether the rows show; a mention search that finds nobody hides them (UserDiffCallback). */
    public boolean showingResults = true;

    /** Takes the user of a picked row. */
    public interface UserListBinder {
    }

    public static final class UserViewHolder extends RecyclerView.ViewHolder {
        public UserViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return showingResults ? users.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = userHolder(parent);
        if (binder != null) {
            holder.itemView.setOnClickListener(new app.callbacks2.DispatchingClickListener(2, this, holder));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindUser(holder, users.get(position));
    }

    static RecyclerView.ViewHolder userHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item, parent, false);
        return new UserViewHolder(view);
    }

    static void bindUser(RecyclerView.ViewHolder holder, User user) {
        ((TextView) holder.itemView.findViewById(R.id.user_name)).setText(user.getAlias());
    }
}
