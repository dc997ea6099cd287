package session;

import androidx.lifecycle.LiveData;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.User;
import com.soltator.restmanager.models.UserBackend;

import database.AppHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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
    private static volatile UserBackend currentUserBackend;

    public static boolean isCurrentUser(User user) {
        return user != null && user.getId() != null && isCurrentUser(user.getId());
    }

    /** The signed-in user as stored, or null. */
    public static User getCurrentUser() {
        return isLoggedIn() ? AppHolder.getUserDao().load(CoreApplication.getCurrentUserId()) : null;
    }

    /** The signed-in user as the backend last sent it, or null. */
    public static UserBackend getCurrentUserBackend() {
        return currentUserBackend;
    }

    /** A user who signed up on this device (sign-up marks "new_user_my_wines" with the user id). */
    public static boolean isNewUser() {
        return CoreApplication.instance.getPreferences().getBoolean("new_user_my_wines" + CoreApplication.getCurrentUserId(), false);
    }

    /** Stores a user from the backend with its statistics and relationship; returns the stored user. */
    public static User saveUser(UserBackend backend) {
        if (isCurrentUser(backend.getId())) {
            currentUserBackend = backend;
        }
        if (backend.statistics != null) {
            backend.statistics.setId(backend.getId());
            AppHolder.getDaoSession().getUserStatisticsDao().insertOrReplace(backend.statistics);
        }
        if (backend.relationship != null) {
            backend.relationship.setId(backend.getId());
            AppHolder.getDaoSession().getUserRelationshipDao().insertOrReplace(backend.relationship);
        }
        User user = new User();
        user.setId(backend.getId());
        user.setAlias(backend.getAlias());
        user.setBio(backend.getBio());
        user.setWebsite(backend.getWebsite());
        user.setImage_id(backend.getImage_id());
        user.setBackground_image_id(backend.getBackground_image_id());
        user.setIs_featured(backend.getIs_featured());
        user.setVisibility(backend.getVisibility());
        user.setPurchase_order_count(backend.getPurchase_order_count());
        user.setAddress(backend.getAddress());
        user.setRanking(backend.getRanking());
        AppHolder.getUserDao().insertOrReplace(user);
        return user;
    }

    /** The local user of a backend user (stored, so its relations resolve). */
    public static User toUser(UserBackend backend) {
        return saveUser(backend);
    }

    /** Stores a backend user off the main thread and then holds the stored user. */
    public static class BackendLiveData extends LiveData<User> {
        private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

        public BackendLiveData(UserBackend backend) {
            EXECUTOR.execute(() -> postValue(saveUser(backend)));
        }
    }

    /** The same, for a refresh of the signed-in user. */
    public static class UserLiveData extends BackendLiveData {
        public UserLiveData(UserBackend backend) {
            super(backend);
        }
    }
}
