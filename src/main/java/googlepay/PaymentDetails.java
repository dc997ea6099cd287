package googlepay;

import java.io.Serializable;

/** The Google Pay details a checkout form carries. */
public final class PaymentDetails implements Serializable {
}
