package config;

/**
 * Where the backend is: the system property {@code soltator.server}, by default a server on this
 * machine. The tests and the start command point it at the local stand-in server.
 */
public final class ServerConfig {
    private ServerConfig() {
    }

    public static String getBaseUrl() {
        return System.getProperty("soltator.server", "http://localhost:8080");
    }
}
