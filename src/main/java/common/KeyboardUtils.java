/*
 * Does nothing when the activity or view is null. Otherwise it asks the input method manager to
 * hide the keyboard for the view's window, with no flags restricting when it hides.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Hides the on-screen keyboard. */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
