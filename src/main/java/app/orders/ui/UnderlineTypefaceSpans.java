/*
 * Span factory for headings that keeps the wrapped factory's spans and adds a graphik_medium
 * typeface span and an underline span. All three are returned together as one array, so each
 * heading gets its original styling plus both additions.
 */
package app.orders.ui;

import android.text.style.UnderlineSpan;

import app.markdown.MarkdownConfig;
import app.markdown.NodeSpanFactory;
import app.spans.BaseSpanFactory;
import app.tasks.FontResources;
import com.soltator.CoreApplication;
import com.soltator.views.R;
import com.soltator.views.SpannableTextView;

public final class UnderlineTypefaceSpans extends BaseSpanFactory {
    public final NodeSpanFactory spanFactory;

    @Override
    public final Object createSpans(MarkdownConfig node, io.noties.markwon.RenderProps context) {

        return new Object[]{spanFactory.createSpans(node, context), new SpannableTextView.CustomTypefaceSpan(FontResources.getFont(CoreApplication.instance, R.font.graphik_medium)), new UnderlineSpan()};
    }

    public UnderlineTypefaceSpans(NodeSpanFactory factory) {
        super(1);
        this.spanFactory = factory;
    }
}
