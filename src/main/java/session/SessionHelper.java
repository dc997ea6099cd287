package session;

import android.content.Intent;

import com.soltator.CoreApplication;

/** Whether someone is signed in; a guest is sent to sign in. */
public final class SessionHelper {
    private SessionHelper() {
    }

    public static boolean isLoggedIn() {
        return UserSession.isLoggedIn();
    }

    public static void showLogin() {
        Intent intent = new Intent();
        intent.setClassName(CoreApplication.instance, "com.soltator.activities.SiSuActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CoreApplication.instance.startActivity(intent);
    }
}
