/*
 * Wraps another Markdown link factory and adds bold on top, so link text keeps the wrapped spans.
 */
package app.orders.ui;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import io.noties.markwon.RenderProps;

import app.markdown.MarkdownConfig;
import app.markdown.NodeSpanFactory;
import app.spans.BaseSpanFactory;

/** A link: the spans of the factory it wraps, in bold. */
public final class LinkSpanFactory extends BaseSpanFactory {
    public final NodeSpanFactory linkFactory;

    public LinkSpanFactory(NodeSpanFactory linkFactory) {
        super(6);
        this.linkFactory = linkFactory;
    }

    @Override
    public Object createSpans(MarkdownConfig config, RenderProps props) {
        // The wrapped result sits as one array element beside the bold span, whatever form it
        // takes.
        return new Object[] {linkFactory.createSpans(config, props), new StyleSpan(Typeface.BOLD)};
    }
}
