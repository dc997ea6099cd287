package com.google.android.material.textfield;

import android.view.View;

import app.callbacks2.OptionsHostActivity;

/** R8-merged click listener of the app's own code; kind 5: the floating menu's label item scans a label. */
public final class j_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public j_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        OptionsHostActivity host = (OptionsHostActivity) target;
        host.fabMenu.close(true);
        host.openCamera();
    }
}
