// Stand-in for the Twitter kit's SessionManager under its obfuscated name (the kit is not served): c maps
// user ids to the sessions of TwitterCore's store; e() restores them from the store.
package im;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class e_2 {
    public final Map<Long, f_2> c = new ConcurrentHashMap<>();

    public void e() {
        f_2 session = n_2.d().a.c();
        if (session != null) {
            c.put(session.b(), session);
        }
    }
}
