// Stand-in for Firebase Remote Config's fetch step: keeps the last fetched values while they are younger than
// the cache expiration, else fetches the values the service serves.
package app.fetch;

import app.async.Task2;
import app.configvalues.ConfigContainer;

import com.google.firebase.remoteconfig.internal.a_2;

import org.json.JSONObject;

public final class FetchContinuation implements Task2.SuccessContinuation {
    public final long cacheExpirationSeconds;
    public final a_2 handler;

    public FetchContinuation(long cacheExpirationSeconds, a_2 handler) {
        this.cacheExpirationSeconds = cacheExpirationSeconds;
        this.handler = handler;
    }

    @Override
    public Task2 then(Object lastFetched) {
        ConfigContainer last = (ConfigContainer) lastFetched;
        long now = System.currentTimeMillis();
        if (last != null && now - last.fetchTime < cacheExpirationSeconds * 1000) return Task2.forResult(last);
        ConfigContainer fetched = new ConfigContainer(new JSONObject(handler.served), now);
        handler.e.container = fetched;
        return Task2.forResult(fetched);
    }
}
