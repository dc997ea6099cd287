/*
 * An entry as the wish list call answers it: activity and label ids, vintage, review and image.
 */
package com.soltator.restmanager.models;

import com.soltator.databasemanager.models.Review;
import java.io.Serializable;

public class UserVintageUnifiedBackend implements Serializable {
    public long activityId;
    public long label_id;
    public VintageBackend vintage;
    public Review review;
    public WineImageBackend image;
}
