// Stand-in for Firebase Messaging's proxy-notification initializer (package-private in the served
// library): it records the chosen delegation and completes the task.
package messaging;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class MessagingRunnable implements Runnable {
    private final Context context;
    private final boolean enabled;
    private final TaskCompletionSource<Void> completion;

    public MessagingRunnable(Context context, boolean enabled, TaskCompletionSource<Void> completion, int kind) {
        this.context = context;
        this.enabled = enabled;
        this.completion = completion;
    }

    @Override
    public void run() {
        context.getSharedPreferences("com.google.firebase.messaging", 0).edit()
                .putBoolean("proxy_notification_initialized", true)
                .putBoolean("proxy_notification_delegation", enabled).apply();
        completion.trySetResult(null);
    }
}
