/*
 * Wires the cover-photo view to a click handler and, when a matching successful result arrives,
 * saves the returned photo path as a file URI string under the profile background preference key.
 */
package com.soltator.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.soltator.CoreApplication;

import java.io.File;

import app.ixdatix.ui.ClickRouter;
import soltator.web.app.R;

/**
 * The profile settings: the cover photo, taken from the photo screen (app.ixdatix.ui.ClickRouter 6) and cropped there;
 * it comes back under request 9009 and becomes the profile's background picture.
 */
public class ProfileSettingsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_settings, container, false);
        view.findViewById(R.id.cover_photo).setOnClickListener(new ClickRouter(this, 6));
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, cancelled results and results with no intent are all
        // ignored; reading the extra from a null intent would throw.
        if (requestCode == 9009 && resultCode == Activity.RESULT_OK && data != null) {
            CoreApplication.instance.getPreferences().edit()
                    .putString("preference_profile_background", Uri.fromFile(new File(data.getStringExtra("photo_path"))).toString()).apply();
        }
    }
}
