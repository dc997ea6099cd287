/*
 * A final MarkdownNode subtype with no members; only its class identifies it.
 */
package app.markdown.nodes;

public final class StrongNode extends MarkdownNode {
}
