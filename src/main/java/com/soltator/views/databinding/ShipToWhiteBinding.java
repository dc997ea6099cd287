package com.soltator.views.databinding;

import android.view.View;
import android.widget.TextView;

/** The "ship to" row: the shipping state the club's box is for. */
public final class ShipToWhiteBinding {
    public final TextView shipTo;

    public ShipToWhiteBinding(TextView shipTo) {
        this.shipTo = shipTo;
    }

    public View getRoot() {
        return shipTo;
    }
}
