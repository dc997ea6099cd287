/*
 * Turns a commonmark tree into the app's own node tree, one new object per node, keeping only link
 * destinations and text literals as data. Each node becomes a type-specific subclass, or a plain
 * MarkdownNode for any type not listed. Its children are converted recursively and chained through
 * firstChild and next.
 */
package app.markdown.nodes;

import org.commonmark.node.BlockQuote;
import org.commonmark.node.Code;
import org.commonmark.node.Emphasis;
import org.commonmark.node.Heading;
import org.commonmark.node.Link;
import org.commonmark.node.Node;
import org.commonmark.node.StrongEmphasis;
import org.commonmark.node.Text;

/** A node of a parsed Markdown document, as the app's plugins read it: its first child and next sibling. */
public class MarkdownNode {
    /**
     * Null for a node without children.
     */
    public MarkdownNode firstChild;
    /**
     * Null for the last child of its parent.
     */
    public MarkdownNode next;

    /** The app's view of a commonmark node and everything under it. */
    public static MarkdownNode of(Node node) {
        MarkdownNode copy;
        if (node instanceof Link) {
            copy = new LinkNode(((Link) node).getDestination());
        } else if (node instanceof Text) {
            copy = new TextNode(((Text) node).getLiteral());
        } else if (node instanceof Heading) {
            copy = new HeadingNode();
        } else if (node instanceof StrongEmphasis) {
            copy = new StrongNode();
        } else if (node instanceof Emphasis) {
            copy = new EmphasisNode();
        } else if (node instanceof BlockQuote) {
            copy = new QuoteNode();
        } else if (node instanceof Code) {
            copy = new CodeNode();
        } else {
            copy = new MarkdownNode();
        }
        MarkdownNode last = null;
        // The recursion goes as deep as the document's nesting, so a very deeply nested document
        // uses a deep call stack.
        for (Node child = node.getFirstChild(); child != null; child = child.getNext()) {
            MarkdownNode c = of(child);
            // The first converted child becomes firstChild, and each later child is linked from
            // the previous one's next.
            if (last == null) {
                copy.firstChild = c;
            } else {
                last.next = c;
            }
            last = c;
        }
        return copy;
    }
}
