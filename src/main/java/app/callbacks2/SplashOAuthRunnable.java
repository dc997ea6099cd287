/*
 * Repairs sign-in state during splash. With passwordLogin set it requests an OAuth token for the
 * email, merges the user with it, records the outcome, waits a configured delay and then queues
 * the next splash step on the UI thread; otherwise it opens SignInRecoveryActivity with the email
 * and closes the splash. Failures clear oauthRecoveryInProgress and resume normal startup.
 */
package app.callbacks2;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.soltator.activities.SignInRecoveryActivity;
import com.soltator.activities.SplashActivity;
import com.soltator.restmanager.jsonModels.OAuth;
import com.soltator.retrofit.SoltatorGoRestInterface;

import java.util.concurrent.TimeUnit;

import analytics.Analytics;
import app.orders.ui.AppConfig;
import app.orders.ui.FeatureFlag;
import co.JsonHelper;

public final class SplashOAuthRunnable implements Runnable {
    public final SplashActivity activity;
    public final boolean passwordLogin;
    public final String email;

    public SplashOAuthRunnable(SplashActivity splashActivity, boolean z, String str) {
        this.activity = splashActivity;
        this.passwordLogin = z;
        this.email = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SplashActivity a = this.activity;
        boolean z = this.passwordLogin;
        String email = this.email;
        try {
            // Committed synchronously before any request, so the flag is reset even if everything
            // after fails.
            a.prefs.edit().putBoolean("check_oauth_chaos_registered", false).commit();
            if (z) {
                SoltatorGoRestInterface apiService = a.apiService;
                Gson gson = JsonHelper.gson;
                retrofit2.Response response = apiService.requestOAuthTokenLogin("password", email, "", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET").execute();
                if (response.isSuccessful()) {
                    String accessToken = ((OAuth) response.body()).getAccessToken();
                    // A failed merge is only tracked; the flow continues to the delay either way.
                    if (a.apiService.mergeUser(accessToken, 0).execute().isSuccessful()) {
                        a.analytics.track(Analytics.AnalyticsEvent.APP_LOGIN_FIX, "Flow", "Unregistered", "result", "Success", "email", email, "grantType", "password");
                    } else {
                        a.analytics.track(Analytics.AnalyticsEvent.APP_LOGIN_FIX, "Flow", "Unregistered", "result", "Failure", "email", email, "grantType", "password");
                    }
                    a.loginFixPending = false;
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    AppConfig config = AppConfig.getInstance();
                    FeatureFlag flag = FeatureFlag.worth_tasting_again;
                    // The config value is in seconds; a value of 3 sleeps 3000 ms on this thread,
                    // and an interruption lands in the catch below.
                    Thread.sleep(timeUnit.toMillis(config.getLongValue("oauth_fix_first_update_delay")));
                    a.runOnUiThread(new SplashStepRunnable(a, 1));
                    return;
                }
                // A rejected token request skips the merge and continues startup directly.
                a.oauthRecoveryInProgress = false;
                a.continueStartup();
                return;
            }
            Intent intent = new Intent(a, SignInRecoveryActivity.class);
            intent.putExtra("recovered_email", email);
            a.startActivity(intent);
            a.finish();
        } catch (Exception e) {
            Log.e("SplashActivity", "Exception: " + e);
            xb.e_2.a().c(e);
            a.oauthRecoveryInProgress = false;
            a.continueStartup();
        }
    }
}
