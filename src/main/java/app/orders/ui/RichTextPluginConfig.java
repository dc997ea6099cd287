/*
 * Markdown plugin that customizes rendering through four hooks. configure makes sure the
 * image-loading plugin is registered and adds a local scheme handler to its loader builder.
 * configureTheme sets heading sizes, break heights and link color. configureSpans swaps in custom
 * span factories, wrapping the existing link and heading ones. beforeRender records "vid " links
 * before rendering.
 */
package app.orders.ui;

import app.compat.ContextColors;
import app.markdown.BasePlugin;
import app.markdown.MarkdownPlugin;
import app.markdown.NodeSpanFactory;
import app.markdown.PluginRegistry;
import app.markdown.SpanFactories;
import app.markdown.images.ImageLoader;
import app.markdown.images.ImageLoadingPlugin;
import app.markdown.nodes.CodeNode;
import app.markdown.nodes.EmphasisNode;
import app.markdown.nodes.HeadingNode;
import app.markdown.nodes.LinkNode;
import app.markdown.nodes.MarkdownNode;
import app.markdown.nodes.QuoteNode;
import app.markdown.nodes.StrongNode;
import app.markdown.nodes.TextNode;
import app.markdown.theme.MarkdownTheme;
import com.soltator.CoreApplication;
import com.soltator.views.R;

public final class RichTextPluginConfig extends BasePlugin {

    @Override
    public final void configure(MarkdownPlugin.Registry pluginRegistry) {
        PluginRegistry registry = (PluginRegistry) pluginRegistry;
        // Looks first among loaded plugins, then among all added ones, registering the plugin if
        // it is found only there. If it is absent from both, an error listing the plugins is
        // thrown.
        MarkdownPlugin plugin = PluginRegistry.findPlugin(registry.loadedPlugins);
        if (plugin == null) {
            plugin = PluginRegistry.findPlugin(registry.allPlugins);
            if (plugin == null) {
                throw new IllegalStateException(android.support.v4.media.e_2.h("Requested plugin is not added: ")
                        .append(ImageLoadingPlugin.class.getName()).append(", plugins: ").append(registry.allPlugins).toString());
            }
            registry.register(plugin);
        }

        ImageLoadingPlugin imagesPlugin = (ImageLoadingPlugin) plugin;
        LocalSchemeHandler schemeHandler = new LocalSchemeHandler(CoreApplication.instance);
        ImageLoader.Builder loaderBuilder = imagesPlugin.builder;
        // Schemes can only be added before the loader builder is built, so this configure step
        // must run before that point.
        if (loaderBuilder.built) {
            throw new IllegalStateException("Builder has been already built");
        }
        // Every scheme the handler supports is mapped to the same handler instance, replacing any
        // earlier handler for that scheme.
        for (String scheme : schemeHandler.supportedSchemes()) {
            loaderBuilder.schemeHandlers.put(scheme, schemeHandler);
        }
    }

    @Override
    public final void configureTheme(MarkdownTheme.Builder themeBuilder) {
        // One multiplier per heading level, h1 to h6: h1 text is 1.32 times the base size and h6
        // is 0.67 times.
        themeBuilder.headingSizeMultipliers = new float[]{1.32f, 1.2f, 1.17f, 1f, 0.83f, 0.67f};
        themeBuilder.headingBreakHeight = 0;
        themeBuilder.thematicBreakHeight = 0;
        themeBuilder.linkColor = ContextColors.getColor(CoreApplication.instance, R.color.smoke);
    }

    @Override
    public final void configureSpans(SpanFactories.Builder builder) {
        Class<LinkNode> linkClass = LinkNode.class;
        // The stock link and heading factories must already exist because their replacements wrap
        // them. A missing one throws with the node class name.
        NodeSpanFactory linkFactory = (NodeSpanFactory) builder.factories.get(linkClass);
        if (linkFactory == null) {
            throw new NullPointerException(linkClass.getName());
        } else {
            Class<HeadingNode> headingClass = HeadingNode.class;
            NodeSpanFactory headingFactory = (NodeSpanFactory) builder.factories.get(headingClass);
            if (headingFactory == null) {
                throw new NullPointerException(headingClass.getName());
            } else {
                // Strong, emphasis, quote and code spans are replaced outright, not wrapped.
                builder.put(StrongNode.class, new StrongSpanFactory());
                builder.put(EmphasisNode.class, new EmphasisSpanFactory());
                builder.put(QuoteNode.class, new QuoteSpanFactory());
                builder.put(CodeNode.class , new CodeSpanFactory());
                builder.put(LinkNode.class, new LinkSpanFactory(linkFactory));
                builder.put(headingClass, new UnderlineTypefaceSpans(headingFactory));
            }
        }
    }

    // Links whose text starts with "vid " are remembered as video ids keyed by their destination
    @Override
    public final void beforeRender(MarkdownNode document) {
        // Only direct children of the document are scanned, and only when their first child is a
        // link. Links later in a paragraph or nested deeper are skipped.
        for(MarkdownNode child = document.firstChild; child != null; child = child.next) {
            if(child.firstChild instanceof LinkNode) {
               String href = ((LinkNode)child.firstChild).destination;
               MarkdownNode linkText = ((LinkNode)child.firstChild).firstChild;
                if (linkText instanceof TextNode) {
                    if (href != null) {
                        String text = (((TextNode)linkText).literal);
                        // Example: [vid intro](clip1) stores "intro" under "clip1". replaceFirst
                        // takes a regex, but "vid " has no special characters, so only the leading
                        // prefix is stripped.
                        if (text.startsWith("vid ")) {
                            text = text.replaceFirst("vid ", "");
                            TextViewUtils.videoIds.put(href, text);
                        }
                    }
                }
            }
        }
    }
}
