package faq;

import android.app.Activity;
import android.content.Intent;

import com.soltator.activities.WebViewActivity;

import soltator.web.app.R;

/** The app's R8-merged help actions; kind 5 opens the FAQ & help page in the app. */
public final class FaqListener implements Runnable {
    public final Activity activity;
    public final int kind;

    public FaqListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("web_url", activity.getString(R.string.faq_url)));
    }
}
