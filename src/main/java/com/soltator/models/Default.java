/*
 * A text chapter content item; its nested enum pairs each heading weight, of which BOLD is the
 * only one, with the markers written before and after a heading.
 */
package com.soltator.models;

public class Default extends ChapterContentItemBase {
    /** Markdown-style markers around a heading of this weight. */
    public enum HeadingType {
        BOLD("**", "**");

        public final String startTag;
        public final String endTag;

        HeadingType(String startTag, String endTag) {
            this.startTag = startTag;
            this.endTag = endTag;
        }
    }

    public String text;

    public Default(String text) {
        this.text = text;
    }
}
