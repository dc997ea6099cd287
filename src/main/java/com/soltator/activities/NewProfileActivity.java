package com.soltator.activities;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;

/** A new user's profile: the picture (avatarUri), with a switch to take it from their Twitter account. */
public class NewProfileActivity extends BaseActivity {
    public SwitchCompat toggle;
    public Uri avatarUri;
    public boolean twitterAvatarLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toggle = new SwitchCompat(this);
        setContentView(toggle);
    }
}
