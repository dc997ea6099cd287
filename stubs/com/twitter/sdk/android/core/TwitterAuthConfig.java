// Stand-in for the Twitter kit's TwitterAuthConfig (the kit is not served): the app's consumer key and
// secret; none is configured here.
package com.twitter.sdk.android.core;

public final class TwitterAuthConfig {
    public final String consumerKey;
    public final String consumerSecret;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
