package sync;

import android.util.Log;

import com.soltator.restmanager.models.UserBackend;

import java.io.IOException;

import locale.LocaleUtils;

/** Brings the signed-in user's account (id and email) up to date from the backend. */
public class UserSyncJob implements Runnable {
    @Override
    public void run() {
        try {
            d30.a0_2<UserBackend> response = LocaleUtils.getApi().getUser(null).b();
            if (response.a() && response.b != null) {
                LocaleUtils.setCurrentUser(response.b);
            }
        } catch (IOException e) {
            Log.w("UserSyncJob", "user sync failed", e);
        }
    }
}
