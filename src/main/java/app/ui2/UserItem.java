package app.ui2;

import com.soltator.databasemanager.models.User;

/** A user row of the friends list. */
public final class UserItem {
    public final User user;

    public UserItem(User user) {
        this.user = user;
    }
}
