package com.soltator.activities;

import android.net.Uri;
import android.os.Bundle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

/** A new user's profile: the picture (avatarUri), with a switch to take it from their Twitter account. */
public class NewProfileActivity extends BaseActivity {
    public SwitchCompat toggle;
    public Uri avatarUri;
    public boolean twitterAvatarLoaded;
    /** The loaded picture, and what shows until one is loaded. */
    public ImageView avatarImage;
    public View avatarPlaceholder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toggle = new SwitchCompat(this);
        avatarImage = new ImageView(this);
        avatarPlaceholder = new View(this);
        avatarPlaceholder.setBackgroundColor(0xFFBDBDBD);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(avatarPlaceholder, 200, 200);
        root.addView(avatarImage, 200, 200);
        root.addView(toggle);
        setContentView(root);
    }
}
