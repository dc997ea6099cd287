package nw;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' Dispatchers.IO under its obfuscated name. */
public final class p0_2 {
    public static final CoroutineDispatcher a = Dispatchers.getIO();

    private p0_2() {
    }
}
