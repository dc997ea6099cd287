/*
 * Adds nothing to ProfileNavigator and only passes the context up to it.
 */
package navigation;

import android.content.Context;

/** Opens the registration screen. */
public class RegisterNavigator extends ProfileNavigator {
    public RegisterNavigator(Context context) {
        super(context);
    }
}
