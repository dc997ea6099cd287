package com.stripe.android.view;

import android.content.DialogInterface;

/** R8-merged dialog button listeners of the app's own code, by kind: 2 closes the dialog. */
public final class a_2 implements DialogInterface.OnClickListener {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 2) {
            dialog.dismiss();
        }
    }
}
