/*
 * Prefilled billing and shipping values, each a PrefillBase kept private behind a getter and
 * setter; either is null until it is set.
 */
package com.soltator.jsonModels.address;

public class Prefill {
    private PrefillBase billing;
    private PrefillBase shipping;

    public PrefillBase getBilling() {
        return billing;
    }

    public void setBilling(PrefillBase billing) {
        this.billing = billing;
    }

    public PrefillBase getShipping() {
        return shipping;
    }

    public void setShipping(PrefillBase shipping) {
        this.shipping = shipping;
    }
}
