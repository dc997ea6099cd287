package app.markdown;

import androidx.appcompat.app.p_2;

import io.noties.markwon.SpanFactory;

/** Makes the span (or array of spans) of a Markdown node. */
public interface NodeSpanFactory {
    Object createSpans(MarkdownConfig config, p_2 props);

    static NodeSpanFactory of(SpanFactory factory) {
        return factory == null ? null : (config, props) -> factory.getSpans(config.configuration, props.props);
    }
}
