// Stand-in for an appcompat-internal type under its obfuscated name (package-private in the library):
// the tooltip popup of a view, whose a() hides it.
package androidx.appcompat.widget;

import android.widget.PopupWindow;

public final class c1_2 {
    public final PopupWindow popup;

    public c1_2(PopupWindow popup) {
        this.popup = popup;
    }

    public void a() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }
}
