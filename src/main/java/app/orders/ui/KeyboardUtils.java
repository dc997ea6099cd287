package app.orders.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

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
    private KeyboardUtils() {
    }

    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focused.getWindowToken(), 0);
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
}
