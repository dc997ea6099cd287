package social;

import android.app.Activity;

import app.orders.ui.GoogleSignInHelper;
import friends.ContactsCallback;

/** The invite-contacts row: it starts the named contacts flow. */
public class ContactsView {
    public final Activity activity;
    public final ContactsCallback listener;

    public ContactsView(Activity activity, ContactsCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** "LAUNCH_GMAIL_CONTACTS" asks for access to the user's Google contacts. */
    public void trackAction(String action) {
        if ("LAUNCH_GMAIL_CONTACTS".equals(action)) {
            GoogleSignInHelper.getInstance().requestAccessToken(activity, listener);
        }
    }
}
