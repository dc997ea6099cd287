/*
 * Renders a Markdown block quote as a QuoteSpan. Its bar colour is resolved from the application
 * context each time spans are created.
 */
package app.orders.ui;

import android.text.style.QuoteSpan;

import io.noties.markwon.RenderProps;

import app.compat.ContextColors;
import app.markdown.MarkdownConfig;
import app.spans.BaseSpanFactory;
import com.soltator.CoreApplication;
import com.soltator.views.R;

/** A quote: a smoke bar before it. */
public final class QuoteSpanFactory extends BaseSpanFactory {
    public QuoteSpanFactory() {
        super(4);
    }

    @Override
    public Object createSpans(MarkdownConfig config, RenderProps props) {
        return new QuoteSpan(ContextColors.getColor(CoreApplication.instance, R.color.smoke_light));
    }
}
