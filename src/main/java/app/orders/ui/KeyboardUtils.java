package app.orders.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.UsersFbFriends;
import com.soltator.databasemanager.othermodels.RequestStatusType;
import com.soltator.restmanager.models.UserBackend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import database.AppHolder;

/**
 * Keeps the signed-in user's record in the database in step with the backend's; hides the keyboard of a screen; writes a
 * bitmap to a file.
 */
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

    /** Writes the bitmap as a JPEG; a file that can't be written is left as it is. */
    public static void saveBitmap(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            android.util.Log.e("KeyboardUtils", "saveBitmap", e);
        }
    }

    /** The user as a friend row of the signed-in user: following and request status from the relationship (none without one). */
    public static UsersFbFriends buildFriend(UserBackend user, String iconUrl, Integer screen) {
        UsersFbFriends friend = new UsersFbFriends();
        friend.setAlias(user.getAlias());
        friend.setFriend_soltatorId(user.getId());
        friend.setFeatured(user.getIs_featured());
        friend.setVisibility(user.getVisibility());
        friend.setIcon_url(iconUrl);
        friend.setScreen(screen);
        boolean following = user.relationship != null && user.relationship.getIs_followed_by_me();
        boolean requested = user.relationship != null && user.relationship.getFollow_requested();
        friend.setIs_following(following);
        friend.setRequest_status(requested ? RequestStatusType.pending : RequestStatusType.none);
        friend.setUser_id(CoreApplication.getCurrentUserId());
        return friend;
    }
}
