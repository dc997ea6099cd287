/*
 * Marks a commonmark link node and keeps only its destination.
 */
package app.markdown.nodes;

public final class LinkNode extends MarkdownNode {
    public final String destination;

    public LinkNode(String destination) {
        this.destination = destination;
    }
}
