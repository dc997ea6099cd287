package app.markdown;

import java.util.ArrayList;
import java.util.List;

import app.markdown.images.ImageLoadingPlugin;
import io.noties.markwon.MarkwonPlugin;

/** Markwon's plugin registry as the app's plugins see it: the image plugin among the plugins added, once loaded. */
public final class PluginRegistry implements MarkdownPlugin.Registry {
    public final List<MarkdownPlugin> allPlugins = new ArrayList<>();
    public final List<MarkdownPlugin> loadedPlugins = new ArrayList<>();

    PluginRegistry(MarkwonPlugin.Registry registry) {
        try {
            allPlugins.add(registry.require(ImageLoadingPlugin.class));
        } catch (IllegalStateException notAdded) {
            // the plugin is not among those added
        }
    }

    /** The image plugin of the list, or null. */
    public static MarkdownPlugin findPlugin(List<MarkdownPlugin> plugins) {
        for (MarkdownPlugin plugin : plugins) {
            if (plugin instanceof ImageLoadingPlugin) {
                return plugin;
            }
        }
        return null;
    }

    public void register(MarkdownPlugin plugin) {
        loadedPlugins.add(plugin);
    }
}
