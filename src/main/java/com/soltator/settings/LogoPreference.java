package com.soltator.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.preference.Preference;

/** The settings row with the user's photo; its remove button drops the photo. */
public class LogoPreference extends Preference {
    public ImageView logoView;

    public LogoPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
