/*
 * A payment id with its setup intent id and client secret.
 */
package com.soltator.jsonModels;

import java.io.Serializable;

public class IxdaTixPayment implements Serializable {
    public long paymentId;
    public String setupintentId;
    public String clientSecret;
}
