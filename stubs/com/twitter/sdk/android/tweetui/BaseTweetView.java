// Stand-in for the Twitter kit's tweet view (not served): a plain layout that shows a tweet.
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.widget.LinearLayout;

public class BaseTweetView extends LinearLayout {
    public BaseTweetView(Context context) {
        super(context);
    }
}
