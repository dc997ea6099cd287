// Stand-in for a library's query holder under its obfuscated name (the library is not identified): the
// pattern its queries are checked with.
package qd;

import java.util.regex.Pattern;

public final class g_2 {
    public static final Pattern e = Pattern.compile("[^\\s]+");
}
