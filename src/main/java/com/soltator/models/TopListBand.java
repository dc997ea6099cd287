/*
 * A chapter content item type adding nothing to its base.
 */
package com.soltator.models;

public class TopListBand extends ChapterContentItemBase {
}
