package prices;

import java.util.HashMap;

/** Prices by vintage id. */
public final class PriceMap<T> extends HashMap<Long, T> {
}
