package app.ui.listeners;

import android.content.Context;

/** The checkout's 3-D Secure note; tapping it explains 3-D Secure. */
public class Info3DSHolder {
    public final Context context;

    public Info3DSHolder(Context context) {
        this.context = context;
    }
}
