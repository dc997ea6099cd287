package app.markdown;

import io.noties.markwon.MarkwonConfiguration;

/** The Markwon configuration a span factory gets. */
public final class MarkdownConfig {
    public final MarkwonConfiguration configuration;

    public MarkdownConfig(MarkwonConfiguration configuration) {
        this.configuration = configuration;
    }
}
