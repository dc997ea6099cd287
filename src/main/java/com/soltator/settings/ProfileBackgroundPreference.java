package com.soltator.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import androidx.preference.Preference;

import com.soltator.CoreApplication;

/** The settings row with the profile's background picture; its remove button drops it. */
public class ProfileBackgroundPreference extends Preference {
    public final SharedPreferences preferences = CoreApplication.instance.getPreferences();

    public ProfileBackgroundPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
