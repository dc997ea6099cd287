package androidx.appcompat.app;

import io.noties.markwon.RenderProps;

/** Markwon's RenderProps (the node's render properties) under its obfuscated name. */
public final class p_2 {
    public final RenderProps props;

    public p_2(RenderProps props) {
        this.props = props;
    }
}
