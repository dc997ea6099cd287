package social;

import android.content.Context;

/** Invites the user's Gmail contacts. */
public class GmailShareView {
    public final Context context;
    public boolean shared;

    public GmailShareView(Context context) {
        this.context = context;
    }
}
