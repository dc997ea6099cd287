package com.soltator.jsonModels;

import com.google.gson.JsonElement;
import com.soltator.databasemanager.othermodels.ActivityObjectType;
import com.soltator.databasemanager.othermodels.Context;
import com.soltator.restmanager.models.UserBackend;
import com.soltator.restmanager.models.UserVintageBackend;
import com.soltator.restmanager.models.WineStyleBackend;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import locale.LocaleUtils;

public class ActivityItem extends ActivityItemBase {
    private static final Map<ActivityObjectType, Class<?>> OBJECT_CLASSES = new HashMap<>();

    static {
        OBJECT_CLASSES.put(ActivityObjectType.user_vintage, UserVintageBackend.class);
        OBJECT_CLASSES.put(ActivityObjectType.story, StoryBackend.class);
        OBJECT_CLASSES.put(ActivityObjectType.grouped, GroupedActivities.class);
        OBJECT_CLASSES.put(ActivityObjectType.web_content, WebContent.class);
        OBJECT_CLASSES.put(ActivityObjectType.menu_scan, WebContent.class);
        OBJECT_CLASSES.put(ActivityObjectType.user, UserBackend.class);
        OBJECT_CLASSES.put(ActivityObjectType.style, WineStyleBackend.class);
    }

    public long object_id;
    public long subject_id;
    public Date occurred_at;
    public Context context;
    /** The activity's object as sent; its class follows object_type. */
    public JsonElement object;
    private transient Object objectValue;

    public Object getObject() {
        if (objectValue == null && object != null) {
            Class<?> type = OBJECT_CLASSES.get(object_type);
            objectValue = type == null ? object : LocaleUtils.getGson().fromJson(object, type);
        }
        return objectValue;
    }

    public void setObject(Object value) {
        objectValue = value;
        object = value == null ? null : LocaleUtils.getGson().toJsonTree(value);
    }
}
