// Stand-in for the Stripe SDK's web chrome client of its payment authentication page (the SDK is not served):
// a button of the page's confirm dialog answers the page's JavaScript.
package com.stripe.android.view;

import android.content.DialogInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;

public class PaymentAuthWebChromeClient extends WebChromeClient {
    public static void a(JsResult result, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            result.confirm();
        } else {
            result.cancel();
        }
    }
}
