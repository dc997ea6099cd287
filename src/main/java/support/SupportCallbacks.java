package support;

import android.app.Activity;

import caseui.CaseClient;
import app.orders.ui.MessageUtils;
import soltator.web.app.R;

/** The app's support session callbacks; kind 0: a session that could not start is told to the user. */
public final class SupportCallbacks implements CaseClient.CompletionListener {
    public final Activity activity;
    public final int kind;

    public SupportCallbacks(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(boolean started) {
        if (!started) {
            MessageUtils.showMessage(activity, R.string.error);
        }
    }
}
