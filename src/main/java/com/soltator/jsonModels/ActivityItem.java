package com.soltator.jsonModels;

import com.google.gson.JsonElement;
import com.soltator.databasemanager.othermodels.Context;
import com.soltator.restmanager.models.UserBackend;
import com.soltator.restmanager.models.UserVintageBackend;
import com.soltator.restmanager.models.WineStyleBackend;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import locale.LocaleUtils;

public class ActivityItem extends ActivityItemBase {
    /** The object's class for each object type (by the type's name). */
    private static final Map<String, Class<?>> OBJECT_CLASSES = new HashMap<>();

    static {
        OBJECT_CLASSES.put("user_vintage", UserVintageBackend.class);
        OBJECT_CLASSES.put("story", StoryBackend.class);
        OBJECT_CLASSES.put("grouped", GroupedActivities.class);
        OBJECT_CLASSES.put("web_content", WebContent.class);
        OBJECT_CLASSES.put("menu_scan", WebContent.class);
        OBJECT_CLASSES.put("user", UserBackend.class);
        OBJECT_CLASSES.put("style", WineStyleBackend.class);
    }

    public long object_id;
    public long subject_id;
    /** The user who did it. */
    public UserBackend subject;
    public Date occurred_at;
    public Context context;
    /** How many like it, some of them, and how many comments it has. */
    public int likes_count;
    public java.util.List<UserBackend> likes;
    public int comments_count;
    /** Its comments (the activity's own page has them). */
    public java.util.List<com.soltator.restmanager.jsonModels.CommentBasic> comments;
    /** The activity's object as sent; its class follows object_type. */
    public JsonElement object;
    private transient Object objectValue;

    public Object getObject() {
        if (objectValue == null && object != null) {
            Class<?> type = object_type == null ? null : OBJECT_CLASSES.get(object_type.name());
            objectValue = type == null ? object : LocaleUtils.getGson().fromJson(object, type);
        }
        return objectValue;
    }

    public void setObject(Object value) {
        objectValue = value;
        object = value == null ? null : LocaleUtils.getGson().toJsonTree(value);
    }
}
