package app.orders.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.soltator.restmanager.models.UserBackend;

import database.AppHolder;

/** Keeps the signed-in user's record in the database in step with the backend's; hides the keyboard of a screen. */
public final class KeyboardUtils {
    /** The date format of the user's stored dates. */
    public static final java.text.SimpleDateFormat DATE_FORMAT = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US);

    private KeyboardUtils() {
    }

    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /** Hides the keyboard that types into the view. */
    public static void hideKeyboard(Activity activity, View view) {
        if (activity != null && view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void onUserChanged(UserBackend user) {
        AppHolder.getUserDao().insertOrReplace(user);
    }
}
