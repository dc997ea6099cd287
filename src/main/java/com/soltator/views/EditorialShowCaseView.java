/*
 * A LinearLayout for an editorial showcase whose link handler builds an ACTION_VIEW intent for the
 * clicked URL.
 */
package com.soltator.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.d2_2;

/** An editorial article's showcase; its links open in the browser. */
public class EditorialShowCaseView extends LinearLayout {
    public EditorialShowCaseView(Context context) {
        super(context);
    }

    public static void handleLinkClick(EditorialShowCaseView showCase, String url, View view) {
        // Uri.parse does not validate, so any string becomes the intent's data. The showcase's
        // context goes along with it.
        d2_2.k0(showCase.getContext(), new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
