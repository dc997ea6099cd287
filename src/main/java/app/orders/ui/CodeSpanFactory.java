package app.orders.ui;

import android.text.style.TypefaceSpan;

import androidx.appcompat.app.p_2;

import app.markdown.MarkdownConfig;
import app.spans.BaseSpanFactory;

/** Code: monospace text. */
public final class CodeSpanFactory extends BaseSpanFactory {
    public CodeSpanFactory() {
        super(5);
    }

    @Override
    public Object createSpans(MarkdownConfig config, p_2 props) {
        return new TypefaceSpan("monospace");
    }
}
