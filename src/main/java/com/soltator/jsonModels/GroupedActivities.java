/*
 * ActivityItem's object for the grouped type: a story base item plus activity items.
 */
package com.soltator.jsonModels;

import java.util.List;

public class GroupedActivities {
    public ActivityItemBase story;
    public List<ActivityItem> activityItems;
}
