package app.clicks;

import android.app.Dialog;
import android.content.Context;

/** A dialog that its close button dismisses. */
public class OwnerDialog extends Dialog {
    public OwnerDialog(Context context) {
        super(context);
    }
}
