// Stand-in for the Stripe SDK's payment sheet view model (the Stripe Android SDK is not served): the Link result it was handed; nothing is paid.
package com.stripe.android.paymentsheet;

import com.stripe.android.link.LinkActivityResult;

public final class PaymentSheetViewModel {
    public LinkActivityResult linkResult;

    public static void d(PaymentSheetViewModel viewModel, LinkActivityResult result) {
        viewModel.linkResult = result;
    }
}
