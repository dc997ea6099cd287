// Stand-in for Firebase Performance's rate (Firebase Performance is not served): so many events per time span.
package perfutil;

import java.util.concurrent.TimeUnit;

public final class RateLimit {
    public final long tokens;
    public final long time;
    public final TimeUnit unit;

    public RateLimit(long tokens, long time, TimeUnit unit) {
        this.tokens = tokens;
        this.time = time;
        this.unit = unit;
    }
}
