// Stand-in for uCrop's UCropFragment under its obfuscated member names (uCrop is not served): N1 the view that
// blocks touches while cropping, a the crop view (L1 lets it rotate), h the image view whose k(...) crops the image
// to the output and tells the callback.
package com.yalantis.ucrop;

import android.view.View;

import androidx.fragment.app.Fragment;

public class UCropFragment extends Fragment {
    public View N1;
    public final CropView a = new CropView();
    public final ImageView h = new ImageView();
    public Object O1;
    public Object P1;

    public static final class CropView {
        public boolean rotateEnabled;

        public void L1(boolean enabled) {
            rotateEnabled = enabled;
        }
    }

    public static final class ImageView {
        public void k(Object format, Object quality, a_2 callback) {
            callback.onCropped(format, quality);
        }
    }
}
