// Stand-in for Firebase Performance's GaugeMetric under its obfuscated name (Firebase is not served).
package nd;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    public final String sessionId;
    public final List<b_2> readings = new ArrayList<>();

    public g_2(String sessionId) {
        this.sessionId = sessionId;
    }
}
