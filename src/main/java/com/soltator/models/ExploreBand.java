/*
 * Another chapter content item type that adds no fields to its base.
 */
package com.soltator.models;

public class ExploreBand extends ChapterContentItemBase {
}
