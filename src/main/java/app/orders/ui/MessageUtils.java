/*
 * Shows short texts as long Snackbars on the activity's content view. Every overload resolves its
 * text, either a string resource or an error's message, and ends in showText.
 */
package app.orders.ui;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

/** Short messages at the bottom of a screen. */
public final class MessageUtils {
    private MessageUtils() {
    }

    public static void showText(Activity activity, String message) {
        View root = activity == null ? null : activity.findViewById(android.R.id.content);
        // Nothing is shown when the activity, its content view or the text is null.
        if (root != null && message != null) {
            Snackbar.make(root, message, Snackbar.LENGTH_LONG).show();
        }
    }

    public static void showMessage(Activity activity, String message) {
        showText(activity, message);
    }

    public static void showMessage(Activity activity, int messageRes) {
        // Reading the resource dereferences the activity, so this overload needs a non-null
        // activity.
        showText(activity, activity.getString(messageRes));
    }

    public static void show(Activity activity, String message) {
        showText(activity, message);
    }

    public static void show(Activity activity, int messageRes) {
        showMessage(activity, messageRes);
    }

    public static void showError(Activity activity, String message) {
        showText(activity, message);
    }

    public static void showError(Activity activity, Throwable error) {
        showError(activity, error == null ? null : error.getMessage());
    }

    public static void showError(Fragment fragment, Throwable error) {
        // A fragment not attached to an activity gives a null activity here, so nothing is shown.
        showText(fragment.getActivity(), error == null ? null : error.getMessage());
    }
}
