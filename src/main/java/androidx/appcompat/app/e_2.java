package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

/** AppCompat's AlertDialog under its obfuscated name: {@code e.d} sets a button, {@code e(which)} gets it. */
public class e_2 extends AlertDialog {
    public final Controller e = new Controller();

    public e_2(Context context) {
        super(context);
    }

    public Button e(int which) {
        return getButton(which);
    }

    public final class Controller {
        public void d(int which, CharSequence text, DialogInterface.OnClickListener listener) {
            setButton(which, text, listener);
        }
    }
}
