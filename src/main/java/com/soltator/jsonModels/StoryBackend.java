/*
 * A story's id, user id, created and updated dates, wine image and text.
 */
package com.soltator.jsonModels;

import com.soltator.restmanager.models.WineImageBackend;
import java.util.Date;

public class StoryBackend {
    public long id;
    public long userId;
    public Date createdAt;
    public Date updatedAt;
    public WineImageBackend image;
    public String text;
}
