/*
 * Supplies bold spans for markdown rendering. Each call returns a new bold StyleSpan and ignores
 * the config and the render props.
 */
package app.orders.ui;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import io.noties.markwon.RenderProps;

import app.markdown.MarkdownConfig;
import app.spans.BaseSpanFactory;

/** Bold text. */
public final class StrongSpanFactory extends BaseSpanFactory {
    public StrongSpanFactory() {
        super(2);
    }

    @Override
    public Object createSpans(MarkdownConfig config, RenderProps props) {
        return new StyleSpan(Typeface.BOLD);
    }
}
