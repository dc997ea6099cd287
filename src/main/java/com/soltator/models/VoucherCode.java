/*
 * A voucher code with the checkout texts bodyCheckoutApply and checkoutCtaCopy, which only getters
 * expose.
 */
package com.soltator.models;

public class VoucherCode {
    public String voucherCode;
    private String bodyCheckoutApply;
    private String checkoutCtaCopy;

    public String getBodyCheckoutApply() {
        return bodyCheckoutApply;
    }

    public String getCheckoutCtaCopy() {
        return checkoutCtaCopy;
    }
}
