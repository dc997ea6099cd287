package com.soltator.checkout.activities;

import checkoutui.BaseOrderSummaryActivity;

/**
 * All behaviour comes from BaseOrderSummaryActivity; this subclass adds nothing.
 */
public class OrderSummaryActivity extends BaseOrderSummaryActivity {
}
