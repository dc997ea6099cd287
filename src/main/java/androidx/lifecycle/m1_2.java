/*
 * Holds view models by key; a() clears each stored model, then empties the map.
 */
package androidx.lifecycle;

import java.util.HashMap;

public final class m1_2 {
    public final HashMap<String, ViewModel> a = new HashMap<>();

    public final void a() {
        for (ViewModel viewModel : a.values()) {
            viewModel.clear();
        }
        a.clear();
    }
}
