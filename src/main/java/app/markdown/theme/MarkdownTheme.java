/*
 * Holds optional overrides for a Markwon theme. The nested Builder's public fields are set
 * directly, then applyTo copies only the non-null ones onto a MarkwonTheme.Builder, so any field
 * left null keeps whatever that builder already had.
 */
package app.markdown.theme;

import io.noties.markwon.core.MarkwonTheme;

/** The Markdown theme values a plugin sets; those left unset keep Markwon's. */
public final class MarkdownTheme {
    private MarkdownTheme() {
    }

    public static final class Builder {
        public float[] headingSizeMultipliers;
        /**
         * Boxed Integer so that null can mean unset; with an int, zero would be applied as a real
         * height.
         */
        public Integer headingBreakHeight;
        public Integer thematicBreakHeight;
        public Integer linkColor;

        public void applyTo(MarkwonTheme.Builder theme) {
            if (headingSizeMultipliers != null) {
                theme.headingTextSizeMultipliers(headingSizeMultipliers);
            }
            if (headingBreakHeight != null) {
                theme.headingBreakHeight(headingBreakHeight);
            }
            if (thematicBreakHeight != null) {
                theme.thematicBreakHeight(thematicBreakHeight);
            }
            if (linkColor != null) {
                theme.linkColor(linkColor);
            }
        }
    }
}
