/*
 * A subscription's full state: status, chosen option, previous and next boxes, payment, and
 * shipping and billing addresses as string maps.
 */
package com.soltator.jsonModels;

import java.io.Serializable;
import java.util.HashMap;

public class IxdaTixSubscriptionInfo implements Serializable {
    public long id;
    public SubscriptionStatus status;
    public IxdaTixOptions selectedOption;
    public IxdaTixBox boxPrevious;
    public IxdaTixBox boxNext;
    public IxdaTixPayment payment;
    public HashMap<String, String> shippingAddress;
    public HashMap<String, String> billingAddress;
}
