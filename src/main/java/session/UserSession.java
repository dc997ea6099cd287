package session;

import com.soltator.CoreApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The signed-in user's session, kept in the app's preferences: the user id (set on sign-in under "userId"),
 * a session id for the shopping cart, and the user's roles as last fetched.
 */
public class UserSession {
    public static final String KEY_SESSION_ID = "session_id";

    private static volatile List<?> roles = new ArrayList<>();

    public static boolean isLoggedIn() {
        return CoreApplication.getCurrentUserId() > 0;
    }

    public static boolean isCurrentUser(long userId) {
        return userId > 0 && userId == CoreApplication.getCurrentUserId();
    }

    public static boolean isCurrentUserId(long userId) {
        return isCurrentUser(userId);
    }

    /** Made once per installation and kept until the preferences are cleared. */
    public static synchronized String getSessionId() {
        String id = CoreApplication.instance.getPreferences().getString(KEY_SESSION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            CoreApplication.instance.getPreferences().edit().putString(KEY_SESSION_ID, id).apply();
        }
        return id;
    }

    public static void setRoles(List<?> userRoles) {
        roles = userRoles != null ? new ArrayList<>(userRoles) : new ArrayList<>();
    }

    public static void setUserRoles(List<?> userRoles) {
        setRoles(userRoles);
    }

    /** True while a user is signed in. */
    public boolean isActive() {
        return isLoggedIn();
    }
}
