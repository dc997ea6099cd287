// Stand-in for the Twitter kit's BindingValues (card values) under its obfuscated name (the kit is not
// served): the values by name.
package nm;

import java.util.HashMap;
import java.util.Map;

public final class c_2 {
    public final Map<String, Object> values = new HashMap<>();
}
