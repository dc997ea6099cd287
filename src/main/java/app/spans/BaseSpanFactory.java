package app.spans;

import app.markdown.NodeSpanFactory;

/** A span factory of the app; kind tells which. */
public abstract class BaseSpanFactory implements NodeSpanFactory {
    public final int kind;

    protected BaseSpanFactory(int kind) {
        this.kind = kind;
    }
}
