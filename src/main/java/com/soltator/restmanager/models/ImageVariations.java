/*
 * URIs of an image's sizes and of its placeholder.
 */
package com.soltator.restmanager.models;

import android.net.Uri;

public class ImageVariations {
    public Uri small_square;
    public Uri medium_square;
    public Uri large;
    public Uri placeholder;
}
