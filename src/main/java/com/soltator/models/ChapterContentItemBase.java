/*
 * Base of the chapter content item types, holding only their source string.
 */
package com.soltator.models;

public class ChapterContentItemBase {
    public String source;
}
