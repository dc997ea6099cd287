/*
 * An activity's id, object type and verb; ActivityItem extends it with the rest.
 */
package com.soltator.jsonModels;

import com.soltator.databasemanager.othermodels.ActivityObjectType;
import com.soltator.databasemanager.othermodels.ActivityVerb;

public class ActivityItemBase {
    public long id;
    public ActivityObjectType object_type;
    public ActivityVerb verb;
}
