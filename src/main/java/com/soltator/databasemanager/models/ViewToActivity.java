/*
 * Holds one VIEW_TO_ACTIVITY row linking a ViewType to an activity id; ViewToActivityDao stores
 * the type by its ordinal through number() and restores it through get().
 */
package com.soltator.databasemanager.models;

/** greenDAO entity (hand-written in the generator's shape). */
public class ViewToActivity {
    private Long id;
    private ViewType view;
    private Long activityId;

    public ViewToActivity() {
    }

    public ViewToActivity(Long id, ViewType view, Long activityId) {
        this.id = id;
        this.view = view;
        this.activityId = activityId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public ViewType getView() {
        return view;
    }

    public void setView(ViewType view) {
        this.view = view;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    /** The list a stored activity belongs to. */
    public enum ViewType {
        FEED;

        /**
         * Ordinal-based: FEED is 0, so inserting or reordering constants changes what already
         * stored numbers mean.
         */
        public int number() {
            return ordinal();
        }

        public static ViewType get(int number) {
            // An out-of-range number such as 1 throws ArrayIndexOutOfBoundsException, since FEED
            // is the only constant.
            return values()[number];
        }
    }
}
