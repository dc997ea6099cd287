package androidx.emoji2.text;

import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;

import app.ui.listeners.IxdaTixHelper;

/** The app's posted step under this name (an R8-merged lambda); kind 5: a found club and its subscription are handed to the listener. */
public final class g_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public g_2(int a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {
        ((IxdaTixHelper.SubscriptionListener) b).onSubscriptionLoaded((IxdaTix) c, (IxdaTixSubscriptionInfo) d);
    }
}
