/*
 * A chapter content item type with nothing beyond its inherited source.
 */
package com.soltator.models;

public class Explore extends ChapterContentItemBase {
}
