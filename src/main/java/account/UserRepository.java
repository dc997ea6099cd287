package account;

import androidx.lifecycle.MutableLiveData;

import com.soltator.databasemanager.models.User;
import com.soltator.restmanager.models.UserBackend;

/** The signed-in user as the screens observe it. */
public final class UserRepository {
    private UserRepository() {
    }

    /** The user; a newer copy from the backend is posted to it (DispatchTask 17). */
    public static final class UserLiveData extends MutableLiveData<User> {
        public static int CLASS_INIT;
    }

    /** The backend's user is a stored user. */
    public static User toUser(UserBackend user) {
        return user;
    }
}
