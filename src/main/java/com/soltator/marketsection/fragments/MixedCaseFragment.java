package com.soltator.marketsection.fragments;

import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** A mixed case's contents: each bottle's image is loaded once its view is laid out (androidx.lifecycle.l_2 23). */
public class MixedCaseFragment extends Fragment {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());

    public void loadBottle(Uri image, ImageView view) {
        view.post(new androidx.lifecycle.l_2(23, image, view));
    }
}
