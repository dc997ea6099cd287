package com.soltator.jsonModels;

public enum SubscriptionStatus {
    ACTIVE, INACTIVE, ISSUE_PAYMENT, ISSUE_SHIPPING;

    /** The status as analytics names it, e.g. "Issue payment". */
    public String getTrackingName() {
        return name().charAt(0) + name().substring(1).toLowerCase(java.util.Locale.ROOT).replace('_', ' ');
    }
}
