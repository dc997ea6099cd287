package chain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An immutable chain of links, built by appending one chain after another. */
public class ChainNode {
    public final List<ChainNode> links;

    public ChainNode() {
        this.links = Collections.singletonList(this);
    }

    private ChainNode(List<ChainNode> links) {
        this.links = Collections.unmodifiableList(links);
    }

    /** A chain with the same links. */
    public ChainNode copy() {
        return new ChainNode(new ArrayList<>(links));
    }

    /** A new chain: this chain's links followed by next's. */
    public ChainNode then(ChainNode next) {
        List<ChainNode> all = new ArrayList<>(links);
        all.addAll(next.links);
        return new ChainNode(all);
    }
}
