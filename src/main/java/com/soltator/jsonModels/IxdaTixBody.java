/*
 * A request body that carries either a box preview alone, or payment, setup intent, both addresses
 * and the chosen option, with an optional preview.
 */
package com.soltator.jsonModels;

import java.util.Map;

public class IxdaTixBody {
    public Long paymentId;
    public String setupIntentId;
    public Map<String, String> shippingAddress;
    public Map<String, String> billingAddress;
    public IxdaTixOptions option;
    public BoxPreview preview;

    /**
     * Leaves paymentId and the other fields null, so only preview is set.
     */
    public IxdaTixBody(BoxPreview preview) {
        this.preview = preview;
    }

    public IxdaTixBody(long paymentId, String setupIntentId, Map<String, String> shippingAddress, Map<String, String> billingAddress,
            IxdaTixOptions option) {
        // Delegates with a null preview; the long paymentId is boxed into the Long field.
        this(paymentId, setupIntentId, shippingAddress, billingAddress, option, null);
    }

    public IxdaTixBody(long paymentId, String setupIntentId, Map<String, String> shippingAddress, Map<String, String> billingAddress,
            IxdaTixOptions option, BoxPreview preview) {
        this.paymentId = paymentId;
        this.setupIntentId = setupIntentId;
        this.shippingAddress = shippingAddress;
        this.billingAddress = billingAddress;
        this.option = option;
        this.preview = preview;
    }
}
