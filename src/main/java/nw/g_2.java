package nw;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' launch under its obfuscated name (the default start; the flags are the defaults mask). */
public final class g_2 {
    private g_2() {
    }

    public static Job a(CoroutineScope scope, CoroutineContext context, int start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }
}
