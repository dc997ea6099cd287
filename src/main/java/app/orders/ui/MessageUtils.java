package app.orders.ui;

import android.content.Context;
import android.widget.Toast;

/** Shows a short message to the user. */
public final class MessageUtils {
    private MessageUtils() {
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, int resId) {
        show(context, resId);
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    public static void showText(Context context, String message) {
        show(context, message);
    }
}
