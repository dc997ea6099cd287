/*
 * Supplies the profile header as a single row. The holder finds the picture and name views once,
 * and each bind shows a fixed placeholder picture and the user's alias.
 */
package app.ui2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.User;
import com.soltator.views.OvalImageView;

import app.binder.ProfileBaseAdapter;

import soltator.web.app.R;

/** The own profile's user card: picture and name. */
public final class UserHeaderAdapter extends ProfileBaseAdapter {
    public final User user;
    public final Activity activity;

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final OvalImageView profileImage;
        public final TextView userName;

        HeaderViewHolder(View view) {
            super(view);
            profileImage = view.findViewById(R.id.profile_image);
            userName = view.findViewById(R.id.user_name);
        }
    }

    public UserHeaderAdapter(User user, ProfileSectionHost host, Activity activity) {
        super(host);
        this.user = user;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, whatever the user holds.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Overrides the one-argument creation hook of ProfileBaseAdapter, so the header layout is
        // used with no view type taken into account.
        return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_header_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolder header = (HeaderViewHolder) holder;
        // The picture is always the round placeholder; no user picture is loaded.
        header.profileImage.setImageResource(R.drawable.user_placeholder_round);
        // The name shown is the alias; a null alias leaves the name view empty.
        header.userName.setText(user.getAlias());
    }
}
