// Stand-in for uCrop's crop callback under its obfuscated name (uCrop is not served): a finished crop makes the
// fragment's view usable again.
package com.yalantis.ucrop;

public final class a_2 {
    public final UCropFragment fragment;

    public a_2(UCropFragment fragment) {
        this.fragment = fragment;
    }

    public void onCropped(Object format, Object quality) {
        if (fragment.N1 != null) {
            fragment.N1.setClickable(false);
        }
    }
}
