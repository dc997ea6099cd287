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
            retrofit2.Response<UserBackend> response = LocaleUtils.getApi().getUser(null).execute();
            if (response.isSuccessful() && response.body() != null) {
                LocaleUtils.setCurrentUser(response.body());
            }
        } catch (IOException e) {
            Log.w("UserSyncJob", "user sync failed", e);
        }
    }
}
