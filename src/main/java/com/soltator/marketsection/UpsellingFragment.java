package com.soltator.marketsection;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.clicks.ClickDispatcher;
import app.hilt.fragment.HiltUpsellingFragment;
import upselling.UpsellingHost;

/** Wines offered before checkout; its button goes on to the cart (ClickDispatcher 22). */
public class UpsellingFragment extends HiltUpsellingFragment implements UpsellingHost.UpsellingHolder {
    public Activity hostActivity;
    public String navigationSource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hostActivity = requireActivity();
        View view = inflater.inflate(R.layout.fragment_upselling, container, false);
        view.findViewById(R.id.go_to_cart).setOnClickListener(new ClickDispatcher(this, 22));
        return view;
    }
}
