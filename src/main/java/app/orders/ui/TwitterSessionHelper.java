/*
 * validateTwitterSession is true only for a session whose a() is non-null; otherwise it removes
 * twitter_user_name from preferences and calls a() on the holder. hasSession only null-checks the
 * session.
 */
package app.orders.ui;

import com.soltator.CoreApplication;

public final class TwitterSessionHelper {
    public static boolean validateTwitterSession() {
        final im.f_2 session = (im.o_2) im.n_2.d().a.c();
        final boolean isValid = session != null && session.a() != null;
        if (!isValid) {
            CoreApplication.instance.getPreferences().edit().remove("twitter_user_name").apply();
            im.n_2.d().a.a();
        }
        return isValid;
    }

    public static boolean hasSession() {
        return im.n_2.d().a.c() != null;
    }
}
