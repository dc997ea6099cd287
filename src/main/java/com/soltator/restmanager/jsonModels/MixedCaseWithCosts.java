/*
 * A mixed case that also carries its shipping cost as a BigDecimal.
 */
package com.soltator.restmanager.jsonModels;

import java.math.BigDecimal;

public class MixedCaseWithCosts extends MixedCase {
    public BigDecimal shippingCost;
}
