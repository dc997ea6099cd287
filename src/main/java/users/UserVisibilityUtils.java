/*
 * Reads a user's profile visibility straight from the given User model, and gives null when the
 * user is null.
 */
package users;

import com.soltator.databasemanager.models.User;
import com.soltator.databasemanager.othermodels.UserVisibility;

/** A user's profile visibility as last stored. */
public final class UserVisibilityUtils {
    private UserVisibilityUtils() {
    }

    public static UserVisibility getVisibility(User user) {
        return user != null ? user.getVisibility() : null;
    }
}
