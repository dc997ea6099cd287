/*
 * Marks a commonmark inline code node; its literal is not kept.
 */
package app.markdown.nodes;

public final class CodeNode extends MarkdownNode {
}
