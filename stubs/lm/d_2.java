// Stand-in for the Twitter kit's OAuth 1.0a signing interceptor under its obfuscated name (the kit is not
// served): there is no Twitter service here, so every request it would sign fails before it is sent.
package lm;

import com.twitter.sdk.android.core.TwitterAuthConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class d_2 implements Interceptor {
    public final im.o_2 session;
    public final TwitterAuthConfig authConfig;

    public d_2(im.o_2 session, TwitterAuthConfig authConfig) {
        this.session = session;
        this.authConfig = authConfig;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        throw new IOException("No Twitter service: " + chain.request().url().host() + " is not reached");
    }
}
