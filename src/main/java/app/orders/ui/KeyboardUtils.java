package app.orders.ui;

import com.soltator.restmanager.models.UserBackend;

import database.AppHolder;

/** Keeps the signed-in user's record in the database in step with the backend's. */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static void onUserChanged(UserBackend user) {
        AppHolder.getUserDao().insertOrReplace(user);
    }
}
