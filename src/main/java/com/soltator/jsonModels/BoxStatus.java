package com.soltator.jsonModels;

public enum BoxStatus {
    BUILDING, READY, SCHEDULED, SHIPPED, DELIVERED, SKIPPED, ISSUE_GENERATION, PREVIEW_ERROR;

    /** The status as analytics names it, e.g. "Issue generation". */
    public String getTrackingName() {
        return name().charAt(0) + name().substring(1).toLowerCase(java.util.Locale.ROOT).replace('_', ' ');
    }
}
