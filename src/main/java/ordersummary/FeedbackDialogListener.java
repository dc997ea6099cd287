/*
 * Dismiss listener for the checkout feedback dialog. Each dismissal, whatever closed the dialog,
 * records a "Feedback dialog closed" action on the review order screen event, with the current
 * cart.
 */
package ordersummary;

import android.content.DialogInterface;

import analytics.Analytics;

import checkoutflow.AnalyticsHelper;

/** The checkout feedback dialog closed: tracked. */
public final class FeedbackDialogListener implements DialogInterface.OnDismissListener {
    public final CheckoutReviewOrderActivity activity;
    public final int kind;

    public FeedbackDialogListener(CheckoutReviewOrderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reads activity.cartBackend at dismissal time, so the cart tracked is the one held then.
        AnalyticsHelper.track(activity.cartBackend, Analytics.AnalyticsEvent.CHECKOUT_REVIEW_ORDER_SCREEN, "Action", "Feedback dialog closed");
    }
}
