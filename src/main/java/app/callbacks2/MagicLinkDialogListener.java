package app.callbacks2;

import android.content.DialogInterface;

/** When the sign-in error dialog closes, the sign-in-by-link screen closes too. */
public final class MagicLinkDialogListener implements DialogInterface.OnDismissListener {
    public final MagicLinkLoginTask task;

    public MagicLinkDialogListener(MagicLinkLoginTask task) {
        this.task = task;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        task.activity.finish();
    }
}
