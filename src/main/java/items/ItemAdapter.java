package items;

import java.util.ArrayList;
import java.util.List;

/** The rows of a feed card (the onboarding card's steps); refresh() tells the card they changed. */
public final class ItemAdapter {
    public final List<Object> items = new ArrayList<>();
    public Runnable onRefresh;

    public void refresh() {
        if (onRefresh != null) {
            onRefresh.run();
        }
    }
}
