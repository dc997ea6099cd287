/*
 * Adapts Markwon's plugin hooks to the app's own types. Each final override wraps Markwon's
 * argument (registry, theme builder, span factory builder or parsed node) in the app's equivalent
 * and calls the matching overload. Subclasses override those overloads, whose defaults do nothing.
 */
package app.markdown;

import androidx.annotation.NonNull;

import org.commonmark.node.Node;

import app.markdown.nodes.MarkdownNode;
import app.markdown.theme.MarkdownTheme;
import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.core.MarkwonTheme;

/** A Markwon plugin written against the app's names: registry, theme, span factories and the parsed document. */
public abstract class BasePlugin extends AbstractMarkwonPlugin implements MarkdownPlugin {
    public void configure(MarkdownPlugin.Registry registry) {
    }

    public void configureTheme(MarkdownTheme.Builder builder) {
    }

    public void configureSpans(SpanFactories.Builder builder) {
    }

    public void beforeRender(MarkdownNode document) {
    }

    @Override
    public final void configure(@NonNull MarkwonPlugin.Registry registry) {
        // A new PluginRegistry wraps Markwon's registry on every call.
        configure(new PluginRegistry(registry));
    }

    @Override
    public final void configureTheme(@NonNull MarkwonTheme.Builder builder) {
        MarkdownTheme.Builder theme = new MarkdownTheme.Builder();
        // Subclass settings go into a fresh app theme builder, and applyTo copies them into
        // Markwon's builder only after configureTheme returns.
        configureTheme(theme);
        theme.applyTo(builder);
    }

    @Override
    public final void configureSpansFactory(@NonNull MarkwonSpansFactory.Builder builder) {
        configureSpans(new SpanFactories.Builder(builder));
    }

    @Override
    public final void beforeRender(@NonNull Node node) {
        // The whole document is converted to new MarkdownNode objects first, so changes the
        // subclass makes to them don't reach the tree Markwon renders.
        beforeRender(MarkdownNode.of(node));
    }
}
