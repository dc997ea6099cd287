/*
 * Wraps one image's content URL, which only its getter exposes.
 */
package com.soltator.models;

public class Img {
    private String contentUrl;

    public String getContentUrl() {
        return contentUrl;
    }
}
