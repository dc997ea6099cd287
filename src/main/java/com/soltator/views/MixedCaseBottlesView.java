/*
 * A horizontal LinearLayout that rebuilds its children on each setBottles call, one placeholder
 * bottle image per vintage id.
 */
package com.soltator.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import soltator.web.app.R;

/** A mixed case's bottles in a row, one bottle image each. */
public class MixedCaseBottlesView extends LinearLayout {
    public MixedCaseBottlesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBottles(List<Long> vintageIds) {
        // Clearing first keeps the child count equal to the latest list. Only the list's size is
        // used, and each image shows the placeholder drawable.
        removeAllViews();
        for (int i = 0; i < vintageIds.size(); i++) {
            ImageView bottle = new ImageView(getContext());
            bottle.setImageResource(R.drawable.bottle_placeholder);
            addView(bottle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
