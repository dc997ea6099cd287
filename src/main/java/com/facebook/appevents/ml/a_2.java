package com.facebook.appevents.ml;

import app.follow.FollowHelper;
import app.profile.ProfileAdapter;

/** R8-merged listener of the app's own code, the action picked by kind: 28 redraws a profile header after a follow change. */
public final class a_2 implements FollowHelper.Listener {
    public final Object b;
    public final int kind;

    public a_2(Object target, int kind) {
        this.b = target;
        this.kind = kind;
    }

    @Override
    public void onFollowChanged() {
        ((ProfileAdapter) b).refreshHeader();
    }
}
