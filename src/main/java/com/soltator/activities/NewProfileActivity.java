package com.soltator.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A new user's profile: the picture (avatarUri, shown in avatarImage; the placeholder stands until one is loaded),
 * with a switch to take it from their Twitter account.
 */
public class NewProfileActivity extends BaseActivity {
    public SwitchCompat toggle;
    public Uri avatarUri;
    public boolean twitterAvatarLoaded;
    public ImageView avatarImage;
    public View avatarPlaceholder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        avatarPlaceholder = new View(this);
        avatarPlaceholder.setBackgroundColor(0xFFCCCCCC);
        avatarImage = new ImageView(this);
        toggle = new SwitchCompat(this);
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        root.addView(avatarPlaceholder, new LinearLayout.LayoutParams(size, size));
        root.addView(avatarImage, new LinearLayout.LayoutParams(size, size));
        root.addView(toggle);
        setContentView(root);
    }
}
