// Stand-in for datatransport's TransportRuntime under its obfuscated name: its uploader records the
// upload requests (attempt number per context); nothing is sent.
package w6;

import java.util.ArrayList;
import java.util.List;

public final class w_2 {
    private static final w_2 INSTANCE = new w_2();
    public final Uploader d = new Uploader();

    public static w_2 a() {
        return INSTANCE;
    }

    public static final class Uploader {
        public final List<j_2> uploaded = new ArrayList<>();

        public synchronized void a(j_2 context, int attempt) {
            uploaded.add(context);
        }
    }
}
