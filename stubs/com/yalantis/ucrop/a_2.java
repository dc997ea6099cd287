// Stand-in for uCrop's crop callback under its obfuscated name (uCrop is not served): a finished crop makes the
// fragment's view usable again and hands the cropped photo to the fragment's host.
package com.yalantis.ucrop;

import android.net.Uri;

public final class a_2 {
    public final UCropFragment fragment;

    public a_2(UCropFragment fragment) {
        this.fragment = fragment;
    }

    public void onCropped(Uri output) {
        fragment.N1.setClickable(false);
        fragment.a.L1(false);
        fragment.a.onCropFinish(output);
    }
}
