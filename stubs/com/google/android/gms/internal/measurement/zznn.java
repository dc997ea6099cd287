// Stand-in for a Play services measurement flag (not served) under its obfuscated name
// (app/util/AppUtils reads it): the flag's default, off.
package com.google.android.gms.internal.measurement;

public final class zznn {
    private zznn() {
    }

    public static boolean zzm() {
        return false;
    }
}
