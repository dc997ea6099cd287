package com.soltator.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import soltator.web.app.R;

/** The look of a rating: its icon and the tint that goes with its value. */
public final class ReviewViewHelper {
    private ReviewViewHelper() {
    }

    public static Drawable getGradientDecimalIcon(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ranks_color_gradient_compressed);
    }

    /** Ruby from 4, cork from 3, smoke below (and without a rating). */
    public static ColorStateList getIconTintForRating(Float rating) {
        float r = rating == null ? 0f : rating;
        return ColorStateList.valueOf(r >= 4f ? 0xFFB3163C : r >= 3f ? 0xFFB07A3C : 0xFF75706D);
    }
}
