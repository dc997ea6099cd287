/*
 * Builds the screen in code as a root frame holding an overlay frame. The overlay starts fully
 * transparent, and both frames are kept in binding so later code can reach them.
 */
package com.soltator.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/** A screen with an overlay over its content, hidden until androidx.activity.b_2 10 fades it in. */
public class OverlayActivity extends AppCompatActivity {
    public Binding binding;

    public static final class Binding {
        public final FrameLayout root;
        public final FrameLayout overlay;

        Binding(FrameLayout root, FrameLayout overlay) {
            this.root = root;
            this.overlay = overlay;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        FrameLayout overlay = new FrameLayout(this);
        // Alpha 0 keeps the overlay laid out but invisible, so showing it only needs its alpha
        // raised.
        overlay.setAlpha(0f);
        root.addView(overlay);
        binding = new Binding(root, overlay);
        setContentView(root);
    }
}
