/*
 * Builds and shows the checkout voucher reminder as an alert dialog. The caller fills body,
 * ctaCopy and onCtaClicked before show.
 */
package orders;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/** Reminds the user at checkout of the voucher they hold; the call to action applies it. */
public final class CouponReminderDialog {
    public final Activity activity;
    public final CouponSplitListener listener;
    public String body;
    public String ctaCopy;
    /**
     * Run when the positive button is pressed; it must be set before that click, because it is
     * called without a null check.
     */
    public Runnable onCtaClicked;

    public CouponReminderDialog(Activity activity, CouponSplitListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        // No dialog is attached to an activity that is finishing, since its window is about to go
        // away.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(body)
                .setPositiveButton(ctaCopy, (dialog, which) -> onCtaClicked.run())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onDismissed())
                .show();
    }
}
