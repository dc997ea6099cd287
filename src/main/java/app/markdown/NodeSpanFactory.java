package app.markdown;

import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

/** Makes the span (or array of spans) of a Markdown node. */
public interface NodeSpanFactory {
    Object createSpans(MarkdownConfig config, RenderProps props);

    static NodeSpanFactory of(SpanFactory factory) {
        return factory == null ? null : (config, props) -> factory.getSpans(config.configuration, props);
    }
}
