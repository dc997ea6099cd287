// Stand-in for the Twitter kit's session manager: holds the active session in memory (there is no
// Twitter service here, so none is stored unless the app saves one).
package twitter;

public final class TwitterSessionManager {
    public static final class Store {
        private Session session;

        public synchronized Session load() {
            return session;
        }

        public synchronized void save(Session session) {
            this.session = session;
        }
    }

    private static final TwitterSessionManager INSTANCE = new TwitterSessionManager();

    public final Store store = new Store();

    public static TwitterSessionManager getInstance() {
        return INSTANCE;
    }
}
