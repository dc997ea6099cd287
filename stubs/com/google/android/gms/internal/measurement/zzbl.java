// Stand-in for a Play services measurement type (not served) under its obfuscated name: a kind
// with a name. Only the member android/support/v4/media/f_2 calls.
package com.google.android.gms.internal.measurement;

public interface zzbl {
    String name();
}
