package com.soltator.models;

import com.soltator.R;

/** A palette of the taste profile's sub-tabs: its bold (text, tint), bright (bar) and 70% light (idle button) colours. */
public enum ColorSet {
    GRAPEVINE(R.color.grapevine_bold, R.color.grapevine_bright, R.color.grapevine_light_70),
    GOLDEN(R.color.golden_bold, R.color.golden_bright, R.color.golden_light_70),
    CASH(R.color.cash_bold, R.color.cash_bright, R.color.cash_light_70),
    CORK(R.color.cork_bold, R.color.cork_bright, R.color.cork_light_70);

    public final int bold;
    public final int bright;
    public final int light_70;

    ColorSet(int bold, int bright, int light_70) {
        this.bold = bold;
        this.bright = bright;
        this.light_70 = light_70;
    }
}
