// Stand-in for the Stripe SDK's Link result (the Stripe Android SDK is not served): how paying with Link ended.
package com.stripe.android.link;

public enum LinkActivityResult {
    Completed, Canceled, Failed
}
