/*
 * Completes a magic-link sign-in as an AsyncTask. The background step applies locale and user
 * data, fetches roles, flags the profile as modified and starts an analytics session; any
 * exception shows an error dialog on the UI thread and yields false. onPostExecute acts only on
 * true, routing unverified users to a password step or prompt and everyone else to the default
 * screen, finishing the activity where it navigates away.
 */
package app.callbacks2;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.AsyncTask;

import com.soltator.CoreApplication;
import com.soltator.workers.DownloadUserWineDataWorker;

import java.util.List;

import analytics.Analytics;
import androidx.appcompat.app.AlertDialog;
import app.orders.ui.AccountNavigator;
import app.ui.dialog.ChoiceClickHandler;
import com.stripe.android.view.a_2;
import com.stripe.android.view.g_2;
import session.UserSession;
import locale.LocaleUtils;
import soltator.web.app.R;

public final class MagicLinkLoginTask extends AsyncTask<Void, Void, Boolean> {
    public final BaseSoltatorActivity activity;
    public final boolean clearSession;

    public MagicLinkLoginTask(BaseSoltatorActivity baseSoltatorActivity, boolean z) {
        this.activity = baseSoltatorActivity;
        this.clearSession = z;
    }

    @Override
    @SuppressLint({"ApplySharedPref"})
    public final Boolean doInBackground(Void... voidArr) {
        // The locale is updated from the activity only when the session is being cleared.
        if (this.clearSession) {
            LocaleUtils.updateLocale(this.activity.locale);
        }
        try {
            LocaleUtils.saveLocale(this.activity.user);
            AccountNavigator.refreshLocalData(this.activity.user);
            // A failed roles response is ignored and the login still succeeds; only an exception
            // changes the outcome.
            retrofit2.Response userRoles = this.activity.apiService.getUserRoles(CoreApplication.getCurrentUserId()).execute();
            if (userRoles.isSuccessful()) {
                UserSession.setUserRoles((List) userRoles.body());
            }
            // commit writes synchronously, which the ApplySharedPref suppression acknowledges, so
            // the flag is stored before analytics start.
            this.activity.prefs.edit().putBoolean("profile_modified", true).commit();
            this.activity.analytics.startSession(Analytics.Source.MAGIC_LINK);
            this.activity.analytics.setSource(Analytics.Source.MAGIC_LINK);
            this.activity.analytics.setUserId(CoreApplication.getCurrentUserId());
            return true;
        } catch (Exception unused) {
            // Dialogs have to be built and shown on the main thread
            this.activity.runOnUiThread(() -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setTitle(R.string.oops_error);
                builder.setMessage(R.string.something_went_wrong_please_try_again_later);
                builder.setPositiveButton(android.R.string.ok, new a_2(2));
                builder.setOnDismissListener(new MagicLinkDialogListener(this));
                builder.show();
            });
            // False makes onPostExecute do nothing, leaving the dialog as the only feedback.
            return false;
        }
    }

    @Override
    public final void onPostExecute(Boolean bool) {
        if (bool.booleanValue()) {
            BaseSoltatorActivity activity = this.activity;
            androidx.appcompat.app.o_2.j(activity.prefs, "profile_modified", true);
            androidx.appcompat.app.o_2.j(activity.prefs, "fresh_intallation", false);
            // Unverified users always get the wine-data download queued, then either the deep link
            // or the dialog.
            if (activity.isUnverifiedUser) {
                DownloadUserWineDataWorker.enqueue();
                // Either new_app_sisu value opens the create-password deep link and finishes; any
                // other value shows the welcome-back dialog, which leaves the activity open.
                if ("no_unverified_users".equals(activity.remoteConfig.getStringValue("new_app_sisu")) || "with_unverified_users".equals(activity.remoteConfig.getStringValue("new_app_sisu"))) {
                    AccountNavigator.openDeepLink(activity, Uri.parse("sisu_create_password"), true);
                    activity.supportFinishAfterTransition();
                    return;
                }
                activity.analytics.track(Analytics.AnalyticsEvent.App_Banner_Show, "Banner", "Welcome back");
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // The title is formatted with the user's first name.
                builder.setTitle(activity.getString(R.string.magic_link_change_password_title, activity.user.first_name));
                builder.setMessage(R.string.magic_link_change_password_message);
                builder.setPositiveButton(R.string.yes, new g_2(activity, 2));
                builder.setNegativeButton(R.string.magic_link_change_password_negative, new ChoiceClickHandler(activity, 2));
                builder.show();
                return;
            }
            // Verified users go straight to the default screen.
            AccountNavigator.openDefaultScreen(activity);
            activity.supportFinishAfterTransition();
        }
    }
}
