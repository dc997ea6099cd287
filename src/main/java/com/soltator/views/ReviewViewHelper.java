package com.soltator.views;

import android.content.res.ColorStateList;
import android.graphics.Color;

/** The colours a review's rating is shown in. */
public final class ReviewViewHelper {
    private ReviewViewHelper() {
    }

    /** Low ratings grey, middle ones amber, high ones red wine. */
    public static ColorStateList getIconTintForRating(Float rating) {
        float value = rating != null ? rating : 0f;
        return ColorStateList.valueOf(value >= 4f ? Color.rgb(0x8B, 0x1A, 0x2B) : value >= 3f ? Color.rgb(0xD4, 0x8A, 0x1C) : Color.GRAY);
    }
}
