package app.orders.ui;

import android.text.style.QuoteSpan;

import androidx.appcompat.app.p_2;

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
    public Object createSpans(MarkdownConfig config, p_2 props) {
        return new QuoteSpan(ContextColors.getColor(CoreApplication.instance, R.color.smoke_light));
    }
}
