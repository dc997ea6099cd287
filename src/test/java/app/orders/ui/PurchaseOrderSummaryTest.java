/*
 * Checks how PurchaseOrderSummary derives shipping, coupon-discount and tax totals from a
 * PurchaseOrder, and what it reports for an empty order and for its merchant. The summary reads
 * the order as it is at each call: both tests change fields and flags after building it and get
 * new results.
 */
package app.orders.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.soltator.jsonModels.PurchaseOrder;
import com.soltator.restmanager.models.MerchantBackend;

import java.math.BigDecimal;

import org.junit.Test;

/** A placed order's totals: taxes and discounts counted in or out as the order says. */
public class PurchaseOrderSummaryTest {

    private static BigDecimal n(String value) {
        return new BigDecimal(value);
    }

    @Test
    public void shippingCouponAndTaxTotalsFollowTheTaxIncludedFlags() {
        PurchaseOrder order = new PurchaseOrder();
        order.items_shipping_sum = n("9");
        order.shipping_tax = n("1");
        order.coupon_discount_sum = n("10");
        order.coupon_discount_tax = n("2");
        order.order_discount = n("5");
        order.items_tax_sum = n("8");
        PurchaseOrderSummary summary = new PurchaseOrderSummary(null, order);

        // With both tax-included flags unset, shipping is items_shipping_sum alone (9). The coupon
        // total is coupon_discount_sum plus order_discount, 10 + 5 = 15, with no coupon tax.
        assertEquals(n("9"), summary.getShippingTotal());
        assertEquals(n("15"), summary.getCouponDiscountTotal());
        order.shipping_tax_included = true;
        order.items_tax_included = true;
        // Once the flags are set, the tax parts are added in: shipping 9 + 1 = 10 and coupon 10 +
        // 2 + 5 = 17.
        assertEquals(n("10"), summary.getShippingTotal());
        assertEquals(n("17"), summary.getCouponDiscountTotal());
        // The expected 7 is below items_tax_sum of 8, so with the flags set the summary does not
        // report the item tax on its own.
        assertEquals(n("7"), summary.getTaxTotal());
        assertTrue(summary.hasDiscount());
    }

    @Test
    public void missingPartsCountAsZeroAndAHiddenOrNamelessMerchantIsNotShown() {
        PurchaseOrder order = new PurchaseOrder();
        order.shipping_tax_included = true;
        PurchaseOrderSummary summary = new PurchaseOrderSummary(null, order);
        // Every sum is null here, yet both totals come out as BigDecimal.ZERO even with
        // shipping_tax_included set. Scale counts in BigDecimal.equals, so the result must be
        // exactly ZERO.
        assertEquals(BigDecimal.ZERO, summary.getShippingTotal());
        assertEquals(BigDecimal.ZERO, summary.getTaxTotal());
        assertFalse(summary.hasDiscount());
        assertFalse(summary.hasItems());
        assertNull(summary.getShippingZip());

        order.merchant = new MerchantBackend();
        // A merchant with no name is not shown. Naming it makes it shown, and the hidden flag then
        // hides it again.
        assertFalse(summary.isMerchantShown());
        order.merchant.name = "Cave";
        assertTrue(summary.isMerchantShown());
        order.merchant.hidden = true;
        assertFalse(summary.isMerchantShown());
    }
}
