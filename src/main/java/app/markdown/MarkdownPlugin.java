package app.markdown;

import io.noties.markwon.MarkwonPlugin;

/** A Markwon plugin of the app. */
public interface MarkdownPlugin extends MarkwonPlugin {
    /** The plugins of the Markwon being built. */
    interface Registry {
    }
}
