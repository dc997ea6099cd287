package backend;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The backend stand-in for tests and the start: started once on a free local port, with the app's
 * settings soltator.server and soltator.socket pointed at it. Call {@link #get()} before the app first reaches the API.
 */
public final class LocalBackend {
    private static BackendServer server;

    private LocalBackend() {
    }

    public static synchronized BackendServer get() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
                String seed = System.getProperty("backend.seed");
                if (seed != null) {
                    server.seed(seed);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("soltator.server", server.baseUrl());
            System.setProperty("soltator.socket", server.socketUrl());
        }
        return server;
    }
}
