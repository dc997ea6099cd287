/*
 * Markdown span factory that renders its text italic through a StyleSpan; the config and render
 * props it is handed are not consulted.
 */
package app.orders.ui;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import io.noties.markwon.RenderProps;

import app.markdown.MarkdownConfig;
import app.spans.BaseSpanFactory;

/** Italic text. */
public final class EmphasisSpanFactory extends BaseSpanFactory {
    public EmphasisSpanFactory() {
        super(3);
    }

    @Override
    public Object createSpans(MarkdownConfig config, RenderProps props) {
        return new StyleSpan(Typeface.ITALIC);
    }
}
