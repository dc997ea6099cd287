/*
 * Binds user rows for the find-friends list, turning each locally stored User into a UserBackend
 * that carries the relationship stored on the device. The follow button's text and look come from
 * that relationship. Its ItemClickHandler runs the follow action through AsyncHelper with the
 * list's context, then stores the relationship. The context comes from the RecyclerView on attach,
 * or is set directly by an owner such as FriendsAdapter that shows this adapter's holders in its
 * own list.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.User;
import com.soltator.databasemanager.models.UserRelationship;
import com.soltator.restmanager.models.UserBackend;

import app.orders.ui.AsyncHelper;
import database.AppHolder;
import navigation.UserProfileNavigator;

import soltator.web.app.R;

/**
 * Users offered or found on the find-friends screen: a row opens the user's profile; its button follows,
 * requests or stops following (MultiActionCallback 0) and the new relationship is kept on the device.
 */
public class FriendSearchAdapter extends UserListAdapter {
    /** The list's context (the screen it is shown on). */
    public Context context;

    public Context getContext() {
        return context;
    }

    public static final class Item {
        public final UserBackend user;

        public Item(UserBackend user) {
            this.user = user;
        }
    }

    /** A row's button. */
    public final class ItemClickHandler implements View.OnClickListener {
        public final FriendSearchAdapter outer = FriendSearchAdapter.this;
        public final Item item;

        public ItemClickHandler(Item item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            // Needs context set beforehand, by onAttachedToRecyclerView or by the owning adapter;
            // the relationship is stored in the same click, after the action is handed to
            // AsyncHelper.
            AsyncHelper.run(context, new MultiActionCallback(0, this, view));
            // insertOrReplace keeps one stored row for the relationship, replacing an earlier one
            // instead of adding a second.
            AppHolder.getDaoSession().getUserRelationshipDao().insertOrReplace(item.user.relationship);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Attaching supplies the screen's context, which the button handlers use.
        context = recyclerView.getContext();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // users is the parent's list; bind does the rest, so other adapters can reuse it for rows
        // they hold.
        bind(holder, users.get(position));
    }

    /** Shows the user and the follow button of the user's stored relationship. */
    public void bind(RecyclerView.ViewHolder holder, User user) {
        bindUser(holder, user);
        holder.itemView.setOnClickListener(v -> UserProfileNavigator.openUserProfile(v.getContext(), user.getId()));
        // A user without an id gets no lookup and is treated as unrelated.
        UserRelationship stored = user.getId() == null ? null : AppHolder.getDaoSession().getUserRelationshipDao().load(user.getId());
        UserBackend backend = new UserBackend();
        backend.setId(user.getId());
        backend.setAlias(user.getAlias());
        backend.setIs_featured(user.getIs_featured());
        backend.setVisibility(user.getVisibility());
        // A missing relationship defaults to not followed and not requested, so the button shows
        // follow.
        backend.relationship = stored != null ? stored : new UserRelationship(user.getId(), false, false, false);
        Button button = holder.itemView.findViewById(R.id.follow_button);
        // Example: followed false and requested true give the requested text with the filled shape
        // and bright text; both false give follow with the hollow shape.
        boolean active = backend.relationship.getIs_followed_by_me() || backend.relationship.getFollow_requested();
        button.setText(backend.relationship.getIs_followed_by_me() ? R.string.following
                : backend.relationship.getFollow_requested() ? R.string.requested_with_ellipsis : R.string.follow);
        button.setBackgroundResource(active ? R.drawable.buy_button_non_inset_shape : R.drawable.follow_hollow_button_shape);
        button.setTextColor(ContextCompat.getColor(button.getContext(), active ? R.color.glass_bright : R.color.cash));
        // A new handler is set on each bind, so a recycled row acts on the user it now shows.
        button.setOnClickListener(new ItemClickHandler(new Item(backend)));
    }
}
