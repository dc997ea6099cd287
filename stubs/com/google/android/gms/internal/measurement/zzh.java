// Stand-in for a Play services measurement helper (not served) under its obfuscated name. Only the
// member android/support/v4/media/f_2 calls.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class zzh {
    private zzh() {
    }

    /** Checks that args holds at least count values for the named operation. */
    public static void zzh(String name, int count, List args) {
        if (args.size() < count) {
            throw new IllegalArgumentException(name + " needs " + count + " arguments, got " + args.size());
        }
    }
}
