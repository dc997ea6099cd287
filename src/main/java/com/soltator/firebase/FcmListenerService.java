/*
 * A Service that cannot be bound, whose static helpers post a notification from a message's data
 * map. handleMessage passes straight to showNotification and uses the sender as the notification
 * tag. Each call ensures the channel exists, then posts an auto-cancelling notification with the
 * app icon.
 */
package com.soltator.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import java.util.Map;

import soltator.web.app.R;

/** The app's push messages: each message is shown as a notification (title and body from its data). */
public class FcmListenerService extends Service {
    static final String CHANNEL = "soltator";
    public static int NOTIFICATION_ID;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind to this service.
        return null;
    }

    /** A message that arrived (or was simulated): shown under the sender's tag. */
    public static void handleMessage(Context context, String from, Map<?, ?> data) {
        showNotification(context, from, data);
    }

    public static void showNotification(Context context, String tag, Map<?, ?> data) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating one whose id already exists does not duplicate
        // it, so this runs on every message.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // A missing title or body key gives null text rather than the string "null".
        Object title = data.get("title");
        Object body = data.get("body");
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title == null ? null : title.toString())
                .setContentText(body == null ? null : body.toString())
                .setAutoCancel(true);
        // The tag and the shared NOTIFICATION_ID (0 unless set) identify the notification, so a
        // new message with the same tag replaces the old one, while different tags stay side by
        // side.
        manager.notify(tag, NOTIFICATION_ID, notification.build());
    }
}
