package payment;

import com.soltator.checkout.R;

/** Asks for feedback on the checkout. */
public final class FeedbackRow extends CheckoutAction {
    @Override
    public int getTitle() {
        return R.string.give_feedback;
    }
}
