// Stand-in for Firebase Performance's rate limiter (Firebase Performance is not served): the rate its events are
// held to.
package transport;

import android.content.Context;

import perfutil.RateLimit;

public final class EventRateLimiter {
    public final Context context;
    public final RateLimit rate;

    public EventRateLimiter(Context context, RateLimit rate) {
        this.context = context;
        this.rate = rate;
    }
}
