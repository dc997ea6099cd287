/*
 * Cancel listener for the review order feedback dialog. When the dialog is cancelled it records a
 * checkout exit from "Review order" with the current cart and closes the activity.
 */
package ordersummary;

import android.content.DialogInterface;

import checkoutflow.CheckoutUtils;

/** The feedback dialog cancelled (back pressed again): the user leaves the checkout. */
public final class FeedbackDialogCallback implements DialogInterface.OnCancelListener {
    public final CheckoutReviewOrderActivity activity;
    public final int kind;

    public FeedbackDialogCallback(CheckoutReviewOrderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Tracked before finish, while the activity still holds its cart.
        CheckoutUtils.trackExit("Review order", "", activity.cartBackend);
        activity.finish();
    }
}
