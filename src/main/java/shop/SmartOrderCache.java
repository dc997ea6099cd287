package shop;

import com.soltator.databasemanager.models.SmartOrder;

import java.util.ArrayList;
import java.util.List;

/** The smart order rows read for the shop; emptied when the weights are seeded again. */
public final class SmartOrderCache {
    public static final List<SmartOrder> entries = new ArrayList<>();

    private SmartOrderCache() {
    }
}
