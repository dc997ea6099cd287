package com.soltator.marketsection;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import upselling.UpsellingHost;

/** Wines offered before checkout; its button goes on to the cart. */
public class UpsellingFragment extends Fragment implements UpsellingHost.UpsellingHolder {
    public Activity hostActivity;
    public String navigationSource;
}
