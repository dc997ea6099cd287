package friends;

import androidx.fragment.app.FragmentActivity;

import com.soltator.databasemanager.models.User;
import com.soltator.databasemanager.models.UserRelationship;
import com.soltator.databasemanager.othermodels.UserVisibility;

import java.util.ArrayList;
import java.util.List;

import app.ui2.FriendsAdapter;
import app.ui2.UserItem;

/** The users listed on the find-friends screen, as the follow-all and unfollow-all buttons see them. */
public final class FriendListModel {
    public final FragmentActivity activity;
    public final List<FriendItem> items = new ArrayList<>();
    private final FriendsAdapter adapter;

    public FriendListModel(FriendsAdapter adapter) {
        this.adapter = adapter;
        this.activity = (FragmentActivity) adapter.activity;
    }

    /** A listed user. */
    public static final class FriendItem {
        public final User user;

        FriendItem(User user) {
            this.user = user;
        }

        public long getId() {
            return user.getId();
        }

        public UserVisibility getVisibilityValue() {
            return user.getVisibility();
        }

        /** The user's relationship, created (nothing asked, nothing followed) when none is stored. */
        public UserRelationship getRelationship() {
            if (user.getUserRelationship() == null) {
                return new UserRelationship(user.getId(), false, false, false);
            }
            return user.getUserRelationship();
        }
    }

    /** Takes the adapter's users again. */
    public void sync() {
        items.clear();
        for (UserItem item : adapter.items) {
            items.add(new FriendItem(item.user));
        }
    }

    /** Shows the users' changed relationships. */
    public void refresh() {
        sync();
        adapter.notifyDataSetChanged();
    }
}
