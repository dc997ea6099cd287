package shipping;

import java.io.Serializable;

/** The shipping part of a checkout form (nothing reads more than its presence). */
public final class ShippingInfo implements Serializable {
}
