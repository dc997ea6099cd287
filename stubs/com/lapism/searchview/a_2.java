// Stand-in for the lapism SearchView's suggestion adapter (not served), under its obfuscated name:
// a_3 is the listener of a tapped suggestion row.
package com.lapism.searchview;

import android.view.View;

public final class a_2 {
    public interface a_3 {
        void d(View view);
    }
}
