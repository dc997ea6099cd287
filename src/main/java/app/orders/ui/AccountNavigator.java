package app.orders.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.soltator.activities.SiSuActivity;
import com.soltator.restmanager.models.UserBackend;

import locale.LocaleUtils;

/** Where a user goes after signing in, and the signed-in user's data on this device. */
public final class AccountNavigator {
    private AccountNavigator() {
    }

    /** The user becomes the signed-in one, in the settings and the database. */
    public static void refreshLocalData(UserBackend user) {
        LocaleUtils.setCurrentUser(user);
        KeyboardUtils.onUserChanged(user);
    }

    /** The home screen, as the only screen of the app's task. */
    public static void openDefaultScreen(Activity activity) {
        Intent intent = new Intent().setClassName(activity, "com.soltator.activities.MainActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /** A sign-in step named by the link (e.g. "sisu_create_password"); with newTask it replaces the app's screens. */
    public static void openDeepLink(Activity activity, Uri link, boolean newTask) {
        Intent intent = new Intent(activity, SiSuActivity.class).setData(link);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        activity.startActivity(intent);
    }
}
