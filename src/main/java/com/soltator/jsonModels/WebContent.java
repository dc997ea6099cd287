/*
 * Web content's id, title and url, read through getters; ActivityItem parses web_content and
 * menu_scan objects into it.
 */
package com.soltator.jsonModels;

public class WebContent {
    private long id;
    private String title;
    private String url;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
