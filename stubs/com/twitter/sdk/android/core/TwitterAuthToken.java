// Stand-in for the Twitter kit's TwitterAuthToken (the kit is not served): an OAuth token and secret,
// under their names (token, secret) and the obfuscated ones the code also reads (b, c).
package com.twitter.sdk.android.core;

public class TwitterAuthToken {
    public final String token;
    public final String secret;
    public final String b;
    public final String c;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
        this.b = token;
        this.c = secret;
    }
}
