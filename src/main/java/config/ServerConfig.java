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

    /** The backend's search socket: the system property {@code soltator.socket}, by default under the server's address. */
    public static String getSocketUrl() {
        return System.getProperty("soltator.socket", getBaseUrl().replaceFirst("^http", "ws") + "/v/9.0.0/ws/search");
    }
}
