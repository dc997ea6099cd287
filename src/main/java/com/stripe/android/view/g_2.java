package com.stripe.android.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;

import app.orders.ui.AccountNavigator;

/**
 * R8-merged dialog button listeners of the app's own code that act on their screen, by kind: 2 opens
 * the set-password step of a user who signed in with a link, 5 closes the screen.
 */
public final class g_2 implements DialogInterface.OnClickListener {
    public final Activity owner;
    public final int kind;

    public g_2(Activity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 2) {
            AccountNavigator.openDeepLink(owner, Uri.parse("sisu_create_password"), true);
            owner.finishAfterTransition();
        } else if (kind == 5) {
            owner.finish();
        }
    }
}
