package friends;

import com.soltator.databasemanager.models.UsersFbFriends;

/** Sends, or takes back, a follow request to a user. */
public final class FriendRequestHandler {
    public final UsersFbFriends user;

    public FriendRequestHandler(UsersFbFriends user) {
        this.user = user;
    }
}
