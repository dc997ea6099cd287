/*
 * Shows the soft keyboard by toggling the input method with SHOW_FORCED.
 */
package util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class InputMethods {
    private InputMethods() {
    }

    public static void showKeyboard(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and then nothing is shown.
        if (manager != null) {
            manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }
}
