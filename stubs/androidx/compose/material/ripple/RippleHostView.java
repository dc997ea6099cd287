// Stand-in for Compose Material's ripple host view (Compose isn't on the class path): its reset
// runnable (a) clears the pressed ripple.
package androidx.compose.material.ripple;

import android.content.Context;
import android.view.View;

public class RippleHostView extends View {
    public RippleHostView(Context context) {
        super(context);
    }

    public static void a(RippleHostView view) {
        view.setPressed(false);
    }
}
