package com.facebook.bolts;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.orders.ui.GoogleSignInHelper;
import com.soltator.CoreApplication;

/**
 * The app's R8-merged runnables, parked in this package; {@code kind} picks one. 5: the Google
 * access token was had: it is kept and the listener loads the contacts with it.
 */
public final class f_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public f_2(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                GoogleSignInHelper helper = (GoogleSignInHelper) target;
                String token = (String) first;
                GoogleSignInAccount account = (GoogleSignInAccount) second;
                CoreApplication.instance.getPreferences().edit().putString("gmail_access_token", token)
                        .putString("googleplus_user_id", account == null ? null : account.getId()).apply();
                if (helper.listener != null) {
                    helper.listener.loadGoogleFriends(token, null);
                }
                return;
            }
            default:
                throw new IllegalStateException("no runnable " + kind);
        }
    }
}
