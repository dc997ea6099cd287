/*
 * A chapter content item type with no fields beyond its base.
 */
package com.soltator.models;

public class Slideshow extends ChapterContentItemBase {
}
