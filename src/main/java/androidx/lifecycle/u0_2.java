/*
 * Passes the flag to Notification.Builder's system-generated contextual actions setting.
 */
package androidx.lifecycle;

import android.app.Notification;

public final class u0_2 {
    public static void b(Notification.Builder builder, boolean allowed) {
        builder.setAllowSystemGeneratedContextualActions(allowed);
    }
}
