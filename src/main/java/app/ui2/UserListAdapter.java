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

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return userHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindUser(holder, users.get(position));
    }

    static RecyclerView.ViewHolder userHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    static void bindUser(RecyclerView.ViewHolder holder, User user) {
        ((TextView) holder.itemView.findViewById(R.id.user_name)).setText(user.getAlias());
    }
}
