package com.soltator.marketsection;

import android.app.Activity;

import app.hilt.fragment.HiltUpsellingFragment;
import upselling.UpsellingHost;

/** Wines offered before checkout; its button goes on to the cart. */
public class UpsellingFragment extends HiltUpsellingFragment implements UpsellingHost.UpsellingHolder {
    public Activity hostActivity;
    public String navigationSource;
}
