/*
 * Dialog button listener for the checkout review screen: a click starts the optional feedback
 * screen from the activity.
 */
package feedback;

import android.content.DialogInterface;
import android.content.Intent;

import com.soltator.marketsection.activities.OptionalFeedbackActivityWithBottomSheetBehaviour;

import ordersummary.CheckoutReviewOrderActivity;

/** "Give feedback" in the checkout feedback dialog opens the feedback sheet. */
public final class FeedbackClickListener implements DialogInterface.OnClickListener {
    public final CheckoutReviewOrderActivity activity;
    public final int kind;

    public FeedbackClickListener(CheckoutReviewOrderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Neither the button pressed nor kind is checked, so every button given this listener
        // opens the feedback screen.
        activity.startActivity(new Intent(activity, OptionalFeedbackActivityWithBottomSheetBehaviour.class));
    }
}
