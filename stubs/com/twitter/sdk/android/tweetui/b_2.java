// Stand-in for the Twitter kit's tweet text link handler (not served), under its obfuscated name: d is
// the view that shows the tweet.
package com.twitter.sdk.android.tweetui;

import android.view.View;

public final class b_2 {
    public final View d;

    public b_2(View tweetView) {
        d = tweetView;
    }
}
