/*
 * A final MarkdownNode that holds one string, fixed by its constructor.
 */
package app.markdown.nodes;

public final class TextNode extends MarkdownNode {
    public final String literal;

    public TextNode(String literal) {
        this.literal = literal;
    }
}
