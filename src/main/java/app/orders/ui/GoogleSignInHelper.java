/*
 * One shared helper whose listener field carries the caller from requestAccessToken to
 * onActivityResult, so the screen's activity result must be forwarded here for an interactive
 * sign-in to finish.
 */
package app.orders.ui;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import friends.ContactsCallback;

/**
 * Google sign-in for the contacts: the sign-in result (request code 9002) or the last signed-in
 * account gives an OAuth access token for the contacts scope, fetched off the main thread; the
 * listener gets the token, or the failure, on the main thread.
 */
public final class GoogleSignInHelper {
    static final int REQUEST_SIGN_IN = 9002;
    static final String CONTACTS_SCOPE = "https://www.googleapis.com/auth/contacts.readonly";

    public static GoogleSignInHelper instance;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by the latest requestAccessToken; a second request before the first ends replaces it.
     */
    public ContactsCallback listener;
    public GoogleSignInClient client;

    public static synchronized GoogleSignInHelper getInstance() {
        if (instance == null) {
            instance = new GoogleSignInHelper();
        }
        return instance;
    }

    public void requestAccessToken(Activity activity, ContactsCallback listener) {
        this.listener = listener;
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        // An account already signed in skips the sign-in screen and goes straight to the token
        // fetch.
        if (account != null) {
            fetchToken(activity, account);
            return;
        }
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestScopes(new Scope(CONTACTS_SCOPE)).build();
        client = GoogleSignIn.getClient(activity, options);
        // The result comes back through onActivityResult, which reads the listener set above.
        activity.startActivityForResult(client.getSignInIntent(), REQUEST_SIGN_IN);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for another request, or one arriving with no listener, is left alone.
        if (requestCode != REQUEST_SIGN_IN || listener == null) {
            return;
        }
        try {
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(com.google.android.gms.common.api.ApiException.class);
            // With no activity here, fetchToken falls back to the application context.
            fetchToken(null, account);
        } catch (Exception e) {
            // A failed or cancelled sign-in throws, and is reported on the main thread as an auth
            // failure.
            handler.post(listener::onGmailAuthFailed);
        }
    }

    private void fetchToken(Activity activity, GoogleSignInAccount account) {
        // Captured now, so a later request replacing the field doesn't redirect this result.
        ContactsCallback callback = listener;
        android.content.Context context = activity != null ? activity.getApplicationContext() : com.soltator.CoreApplication.getContext();
        // GoogleAuthUtil.getToken blocks, so it runs on a one-off background thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                Account androidAccount = account.getAccount();
                String token = GoogleAuthUtil.getToken(context, androidAccount, "oauth2:" + CONTACTS_SCOPE);
                // The token and the Google user id are saved in the preferences before the
                // listener gets the token.
                com.soltator.CoreApplication.instance.getPreferences().edit()
                        .putString("gmail_access_token", token).putString("googleplus_user_id", account.getId()).apply();
                handler.post(() -> callback.loadGoogleFriends(token, null));
            } catch (Exception e) {
                handler.post(callback::onGmailAuthFailed);
            }
        });
        // Shutdown lets the queued task finish, then the thread ends.
        executor.shutdown();
    }
}
