/*
 * A winery's sponsorship content: its ids, image, language, a short extract and the full content.
 */
package com.soltator.restmanager.jsonModels;

import com.soltator.restmanager.models.WineImageBackend;

public class WinerySponsorshipBackend {
    public long id;
    public long wineryId;
    public WineImageBackend image;
    public String language;
    public String extract;
    public String content;
}
