// Stand-in for Firebase Performance's TraceMetric and its builder under their obfuscated names (Firebase
// is not served): a named trace with start, duration, subtraces and the session it ran in.
package nd;

import java.util.ArrayList;
import java.util.List;

public final class m_2 {
    public String name;
    public long clientStartTimeUs;
    public long durationUs;
    public final List<m_2> subtraces = new ArrayList<>();
    public k_2 session;

    public static a_2 Q() {
        return new a_2();
    }

    public static void A(m_2 metric, List<m_2> subtraces) {
        metric.subtraces.addAll(subtraces);
    }

    public static void C(m_2 metric, k_2 session) {
        metric.session = session;
    }

    public static final class a_2 {
        public m_2 b = new m_2();

        public void t(String name) {
            p();
            b.name = name;
        }

        public void r(long clientStartTimeUs) {
            p();
            b.clientStartTimeUs = clientStartTimeUs;
        }

        public void s(long durationUs) {
            p();
            b.durationUs = durationUs;
        }

        /** Copies the metric before a change, as a built metric must stay as it was. */
        public void p() {
            m_2 copy = new m_2();
            copy.name = b.name;
            copy.clientStartTimeUs = b.clientStartTimeUs;
            copy.durationUs = b.durationUs;
            copy.subtraces.addAll(b.subtraces);
            copy.session = b.session;
            b = copy;
        }

        public m_2 n() {
            return b;
        }
    }
}
