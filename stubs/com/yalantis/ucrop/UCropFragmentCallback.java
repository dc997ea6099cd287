// Stand-in for uCrop's UCropFragmentCallback under its obfuscated member name (uCrop is not served): the host of the
// crop fragment hears that cropping runs (L1) and where the cropped photo went (null when it could not be cropped).
package com.yalantis.ucrop;

import android.net.Uri;

public interface UCropFragmentCallback {
    void L1(boolean showLoader);

    void onCropFinish(Uri output);
}
