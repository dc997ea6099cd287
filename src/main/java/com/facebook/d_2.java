package com.facebook;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.callbacks2.OptionsHostActivity;
import app.camera.ScanType;
import app.ui.listeners.MerchantHeaderHolder;
import navigation.UserProfileNavigator;

/** The app's R8-merged click listeners, parked in this package; {@code kind} picks one. */
public final class d_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5: {
                // The floating menu's wine list item scans a wine list.
                OptionsHostActivity host = (OptionsHostActivity) target;
                host.fabMenu.close(true);
                UserProfileNavigator.openCamera(host, ScanType.WINE_LIST);
                return;
            }
            case 26: {
                // The merchant's impressum opens in the browser (attached only when it has one).
                MerchantHeaderHolder holder = (MerchantHeaderHolder) target;
                holder.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(holder.cart.merchant.impressum_url)));
                return;
            }
            default:
                throw new IllegalStateException("no click listener " + kind);
        }
    }
}
