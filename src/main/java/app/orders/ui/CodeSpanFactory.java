/*
 * Markdown span factory that renders its text in a monospace typeface; the config and render props
 * it is handed are not consulted.
 */
package app.orders.ui;

import android.text.style.TypefaceSpan;

import io.noties.markwon.RenderProps;

import app.markdown.MarkdownConfig;
import app.spans.BaseSpanFactory;

/** Code: monospace text. */
public final class CodeSpanFactory extends BaseSpanFactory {
    public CodeSpanFactory() {
        super(5);
    }

    @Override
    public Object createSpans(MarkdownConfig config, RenderProps props) {
        return new TypefaceSpan("monospace");
    }
}
