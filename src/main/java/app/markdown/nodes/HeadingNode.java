/*
 * Marks a commonmark heading node; the heading level is not kept.
 */
package app.markdown.nodes;

public final class HeadingNode extends MarkdownNode {
}
