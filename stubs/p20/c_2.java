package p20;

import app.log.LoggerRegistry;

/**
 * Stand-in for SLF4J's LoggerFactory under its obfuscated name. With no logging backend bound,
 * loggers come from the substitute factory (app.log.LoggerRegistry), as in SLF4J.
 */
public final class c_2 {
    private static final a_2 FACTORY = new LoggerRegistry();

    private c_2() {}

    public static b_2 c(String name) {
        return FACTORY.a(name);
    }
}
