/*
 * Marks a commonmark emphasis node; its text lives in child nodes.
 */
package app.markdown.nodes;

public final class EmphasisNode extends MarkdownNode {
}
