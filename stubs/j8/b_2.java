// Stand-in for a library's loader under its obfuscated name (the library is not identified): it answers
// a query from the values it holds.
package j8;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    public final Map<String, String> values = new HashMap<>();

    public void a(String query, qd.e_2 callback) {
        callback.a(values.get(query));
    }
}
