package p20;

/** Stand-in for SLF4J's ILoggerFactory under its obfuscated name: one logger per name. */
public interface a_2 {
    b_2 a(String name);
}
