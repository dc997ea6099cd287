package users;

import com.soltator.databasemanager.models.User;
import com.soltator.databasemanager.othermodels.UserVisibility;

import database.AppHolder;

/** A user's profile visibility: the known value, else the stored user's. */
public final class VisibilityHelper {
    private VisibilityHelper() {
    }

    public static UserVisibility getVisibility(long userId, UserVisibility known) {
        if (known != null) {
            return known;
        }
        User user = AppHolder.getUserDao().load(userId);
        return user != null ? user.getVisibility() : null;
    }
}
