package com.soltator.checkout.activities;

import ordersummary.CheckoutReviewOrderActivity;

/**
 * All behaviour comes from CheckoutReviewOrderActivity; this subclass adds nothing.
 */
public class OrderSummaryActivity extends CheckoutReviewOrderActivity {
}
