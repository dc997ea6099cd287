package messages;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Order these wines again: the available ones go to a cart, the others are named to the user. */
public final class ReorderEvent {
    public final List<Item> available = new ArrayList<>();
    public final ArrayList<Item> unavailable = new ArrayList<>();

    public static final class Item implements Serializable {
        public long vintageId;
        public int bottleCount;
        public long priceId;
        public long merchantId;
    }
}
