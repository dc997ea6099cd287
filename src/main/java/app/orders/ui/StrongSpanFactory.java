package app.orders.ui;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import androidx.appcompat.app.p_2;

import app.markdown.MarkdownConfig;
import app.spans.BaseSpanFactory;

/** Bold text. */
public final class StrongSpanFactory extends BaseSpanFactory {
    public StrongSpanFactory() {
        super(2);
    }

    @Override
    public Object createSpans(MarkdownConfig config, p_2 props) {
        return new StyleSpan(Typeface.BOLD);
    }
}
