/*
 * Links the app's node classes to commonmark node classes, so plugins can read and set Markwon
 * span factories by the app's types. A new Builder starts with a wrapped copy of each factory
 * Markwon already has for the six mapped types. put updates both that map and Markwon's builder.
 */
package app.markdown;

import org.commonmark.node.BlockQuote;
import org.commonmark.node.Code;
import org.commonmark.node.Emphasis;
import org.commonmark.node.Heading;
import org.commonmark.node.Link;
import org.commonmark.node.Node;
import org.commonmark.node.StrongEmphasis;

import java.util.HashMap;
import java.util.Map;

import app.markdown.nodes.CodeNode;
import app.markdown.nodes.EmphasisNode;
import app.markdown.nodes.HeadingNode;
import app.markdown.nodes.LinkNode;
import app.markdown.nodes.QuoteNode;
import app.markdown.nodes.StrongNode;
import io.noties.markwon.MarkwonSpansFactory;

/** The span factories of each node type. */
public final class SpanFactories {
    /**
     * The key is the app's node class and the value is the commonmark class Markwon keys its
     * factories by; TextNode has no entry.
     */
    static final Map<Class<?>, Class<? extends Node>> NODES = new HashMap<>();

    static {
        NODES.put(LinkNode.class, Link.class);
        NODES.put(HeadingNode.class, Heading.class);
        NODES.put(StrongNode.class, StrongEmphasis.class);
        NODES.put(EmphasisNode.class, Emphasis.class);
        NODES.put(QuoteNode.class, BlockQuote.class);
        NODES.put(CodeNode.class, Code.class);
    }

    private SpanFactories() {
    }

    /** Markwon's factories by the app's node types: those registered so far, and put replaces one. */
    public static final class Builder {
        public final Map<Class<?>, NodeSpanFactory> factories = new HashMap<>();
        final MarkwonSpansFactory.Builder builder;

        public Builder(MarkwonSpansFactory.Builder builder) {
            this.builder = builder;
            // A type Markwon has no factory for yet gets no entry here, because NodeSpanFactory.of
            // returns null for it.
            for (Map.Entry<Class<?>, Class<? extends Node>> node : NODES.entrySet()) {
                NodeSpanFactory factory = NodeSpanFactory.of(builder.getFactory(node.getValue()));
                if (factory != null) {
                    factories.put(node.getKey(), factory);
                }
            }
        }

        public void put(Class<?> nodeClass, NodeSpanFactory factory) {
            // The local map is updated as well, so later reads of factories see the replacement.
            factories.put(nodeClass, factory);
            // Markwon's builder gets a wrapper that, on each span request, hands the factory a new
            // MarkdownConfig around Markwon's configuration.
            builder.setFactory(NODES.get(nodeClass), (configuration, props) -> factory.createSpans(new MarkdownConfig(configuration), props));
        }
    }
}
