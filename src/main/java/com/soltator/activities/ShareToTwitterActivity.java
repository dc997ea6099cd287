package com.soltator.activities;

/** Posts a message to Twitter (extra "data": a bundle with "tweetmsg" and "from"). */
public class ShareToTwitterActivity extends BaseActivity {
}
