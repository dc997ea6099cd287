package g3;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

/** androidx's ViewCompat under its obfuscated name: a the views' animators, i_2.s setElevation. */
public final class i0_2 {
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> a = new WeakHashMap<>();

    private i0_2() {
    }

    public static final class i_2 {
        private i_2() {
        }

        public static void s(View view, float elevation) {
            ViewCompat.setElevation(view, elevation);
        }
    }
}
