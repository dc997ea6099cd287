// Stand-in for the Twitter kit's TwitterCore (obfuscated name): d() the instance, a its session store.
// There is no Twitter service here: a session exists only once the app stores one.
package im;

public final class n_2 {
    /** The session store: c() the active session, a() clears it, load() the same as the readable Session type. */
    public static final class Store {
        private f_2 session;

        public synchronized f_2 c() {
            return session;
        }

        public synchronized void a() {
            session = null;
        }

        public synchronized twitter.Session load() {
            return (twitter.Session) session;
        }

        public synchronized void save(f_2 session) {
            this.session = session;
        }
    }

    private static final n_2 INSTANCE = new n_2();

    public final Store a = new Store();

    public static n_2 d() {
        return INSTANCE;
    }
}
