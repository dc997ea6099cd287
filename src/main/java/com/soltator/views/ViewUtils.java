/*
 * Puts the app's medium typeface on action bar or toolbar titles, and builds coloured swatches in
 * place of country flags. Both title setters share inAppTypeface and do nothing when there is no
 * bar, no toolbar or no title.
 */
package com.soltator.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

/** Small view helpers shared by the screens. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Sets the action bar's title in the app's typeface. */
    public static void setActionBarTypeface(AppCompatActivity activity) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null && actionBar.getTitle() != null) {
            actionBar.setTitle(inAppTypeface(activity, actionBar.getTitle()));
        }
    }

    public static void setActionBarTypeface(Activity activity, Toolbar toolbar) {
        if (toolbar != null && toolbar.getTitle() != null) {
            toolbar.setTitle(inAppTypeface(activity, toolbar.getTitle()));
        }
    }

    private static CharSequence inAppTypeface(Context context, CharSequence title) {
        Typeface typeface = ResourcesCompat.getFont(context, R.font.graphik_medium);
        // Without the font, or below API 28 where TypefaceSpan has no Typeface constructor, the
        // title is returned unchanged.
        if (typeface == null || Build.VERSION.SDK_INT < 28) {
            return title;
        }
        // Built from toString, so any spans already on the title are replaced by the single
        // typeface span.
        SpannableString text = new SpannableString(title.toString());
        text.setSpan(new TypefaceSpan(typeface), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * A small flag for a country code. There is no flag art: each country gets a plain swatch of
     * its own colour, taken from its code.
     */
    public static Drawable getCountryFlagDrawable(Context context, String countryCode) {
        GradientDrawable flag = new GradientDrawable();
        // Lower-casing gives "FR" and "fr" the same colour; a null code hashes as 0 and gives
        // plain black.
        int hash = countryCode == null ? 0 : countryCode.toLowerCase().hashCode();
        // Each channel is masked to 0x7F, so every swatch is opaque and at most half brightness.
        flag.setColor(0xFF000000 | (hash & 0x7F7F7F));
        float density = context.getResources().getDisplayMetrics().density;
        // Bounds are set as well as the intrinsic size, so the drawable can be drawn as returned
        // at 18 by 12 dp.
        flag.setBounds(0, 0, Math.round(18 * density), Math.round(12 * density));
        flag.setSize(Math.round(18 * density), Math.round(12 * density));
        return flag;
    }
}
