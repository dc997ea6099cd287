/*
 * A serializable order body: shipping and payment parties, both created non-null, plus
 * instructions, a confirm url, the seen total and a coupon code.
 */
package com.soltator.jsonModels;

import java.math.BigDecimal;
import java.util.HashMap;

public class PurchaseOrderBody implements java.io.Serializable {
    public Party shipping = new Party();
    public Party payment = new Party();
    public String shipping_instructions;
    public String pay_confirm_url;
    public BigDecimal seen_total;
    public String coupon_code;

    public static class Party implements java.io.Serializable {
        public String email;
        public HashMap<String, String> fullAddress;
    }
}
