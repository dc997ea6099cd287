package com.soltator.activities;

/** The kinds of vintage list the related-wines screen shows. */
public final class VintageDetails {
    private VintageDetails() {
    }

    public enum DetailType {
        TYPE_LOG_OTHER_VINTAGES,
        TYPE_LOG_WISHLIST_OTHER
    }
}
