/*
 * When the call succeeds, opens a chooser of mail apps for an empty mailto address and marks the
 * view as having shared.
 */
package social;

import android.content.Intent;

import app.orders.ui.AsyncHelper;

/** R8-merged Gmail invite actions, picked by kind: 0 opens the mail app to invite contacts. */
public final class GmailShareCallback implements AsyncHelper.ApiListener {
    private final GmailShareView view;
    private final int kind;

    public GmailShareCallback(GmailShareView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser also needs NEW_TASK, because the view's context may not be an activity.
        view.context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        view.shared = true;
    }
}
