package app.clicks;

import android.app.Activity;
import android.app.Dialog;

/** A popup shown over its owner's screen; its buttons close it. */
public class OwnerDialog extends Dialog {
    public final Owner owner;

    /** What shows the popup. */
    public static final class Owner {
        public final Activity activity;

        public Owner(Activity activity) {
            this.activity = activity;
        }
    }

    public OwnerDialog(Owner owner) {
        super(owner.activity);
        this.owner = owner;
    }
}
