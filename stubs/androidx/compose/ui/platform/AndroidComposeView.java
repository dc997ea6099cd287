// Stand-in for Compose UI's root view (Compose isn't on the class path), with the obfuscated members
// its hover-exit runnable uses: A2 the held hover-exit event, G2 whether one is pending, F sends an
// event on, L2 a class the runnable loads.
package androidx.compose.ui.platform;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class AndroidComposeView extends View {
    public static Class<?> L2 = AndroidComposeView.class;
    public MotionEvent A2;
    public boolean G2;

    public AndroidComposeView(Context context) {
        super(context);
    }

    public void F(MotionEvent event) {
        dispatchGenericMotionEvent(event);
    }
}
