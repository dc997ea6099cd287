package taste;

import java.util.ArrayList;
import java.util.List;

/** The taste characteristics of a wine page; its summary is reset once, when scrolled into view. */
public final class TasteController {
    public final SummaryState summaryState = new SummaryState();

    public static final class SummaryState {
        public boolean handled;
        public final List<Object> items = new ArrayList<>();
        public Object selection;
    }
}
