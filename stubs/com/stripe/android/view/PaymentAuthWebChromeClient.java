// Stand-in for the Stripe SDK's web chrome client of its payment authentication page (the SDK is not served):
// the page's confirm dialog, whose buttons answer the page's JavaScript (app.ui.dialog.ChoiceClickHandler 1).
package com.stripe.android.view;

import android.content.DialogInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import app.ui.dialog.ChoiceClickHandler;

public class PaymentAuthWebChromeClient extends WebChromeClient {
    public static void a(JsResult result, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            result.confirm();
        } else {
            result.cancel();
        }
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        new AlertDialog.Builder(view.getContext()).setMessage(message)
                .setPositiveButton(android.R.string.ok, new ChoiceClickHandler(result, 1))
                .setNegativeButton(android.R.string.cancel, new ChoiceClickHandler(result, 1))
                .show();
        return true;
    }
}
