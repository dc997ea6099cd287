package l4;

/** Stand-in for an androidx.sqlite callback type under its obfuscated name; no members are called. */
public interface a_2 {
}
