package com.soltator.marketsection.activities;

import android.os.Bundle;

import com.soltator.activities.BaseActivity;
import com.soltator.marketsection.UpsellingFragment;

import soltator.web.app.R;

/** Wines offered before checkout (extras ARG_SHOPPING_CART_ID, ARG_BOTTLE_ADDED_TO_CART): it hosts the UpsellingFragment. */
public class UpsellingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new UpsellingFragment()).commit();
        }
    }
}
