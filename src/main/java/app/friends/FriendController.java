/*
 * Holds what one friend row needs: the activity, the friend's stored record, and a listener whose
 * refreshList asks for the list to be redrawn.
 */
package app.friends;

import android.app.Activity;

import com.soltator.databasemanager.models.UsersFbFriends;

/** One friend row of the friends list, with its follow request. */
public class FriendController {
    public final Activity activity;
    public final UsersFbFriends friend;
    public final Listener listener;
    /**
     * The only mutable field, and nothing in this class reads it.
     */
    public int padding;

    public interface Listener {
        void refreshList();
    }

    public FriendController(Activity activity, UsersFbFriends friend, Listener listener) {
        this.activity = activity;
        this.friend = friend;
        this.listener = listener;
    }
}
