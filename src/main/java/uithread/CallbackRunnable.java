/*
 * Carries one of two UI-thread callbacks, chosen by an integer kind. The object to call and the
 * value to pass are stored untyped, and run casts both according to the kind.
 */
package uithread;

import session.UiDispatcher;

/** Runs on the UI thread: kind 16 hands a dispatcher's result to its receiver, 19 a Google access token to the sign-in's listener. */
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public CallbackRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16:
                // A target or value of another type fails here with a ClassCastException when run.
                UiDispatcher dispatcher = (UiDispatcher) target;
                dispatcher.receiver.onResult((UiDispatcher.Result) value);
                return;
            case 19: {
                app.orders.ui.GoogleSignInHelper helper = (app.orders.ui.GoogleSignInHelper) target;
                // The token is saved to shared preferences before the listener is called, and it
                // is saved even when no listener is set.
                com.soltator.CoreApplication.instance.getPreferences().edit().putString("gmail_access_token", (String) value).apply();
                if (helper.listener != null) {
                    helper.listener.loadGoogleFriends((String) value, null);
                }
                return;
            }
            // Any other kind throws when run, so a runnable built with an unhandled kind fails
            // only at that point.
            default:
                throw new IllegalStateException("no runnable " + kind);
        }
    }
}
