// Stand-in for Firebase App Check's provider (not served): the executor its exchanges run on. There is
// no App Check service here, so an exchange refuses.
package registration;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TokenClient {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}
