/*
 * Adapts a placed PurchaseOrder to the CartZipCodeHelper.Summary interface, so order screens can
 * read totals, merchant and shipping data through the same calls used for carts. The money getters
 * combine the order's stored sums, passing each operand through CartZipCodeHelper.orZero with the
 * shared calculator before adding or subtracting. Members that only apply to a live cart return
 * fixed values such as null or false.
 */
package app.orders.ui;

import android.net.Uri;
import android.text.TextUtils;

import app.orders.ui.CartTotals.CartZipCodeHelper;

import com.soltator.jsonModels.PurchaseOrder;
import com.soltator.jsonModels.PurchaseOrderFull;
import com.soltator.restmanager.models.CartBackend;

import java.math.BigDecimal;
import java.util.Currency;

public final class PurchaseOrderSummary implements CartZipCodeHelper.Summary {
    public final PurchaseOrder order;
    public final CartZipCodeHelper calculator;

    public PurchaseOrderSummary(CartZipCodeHelper calculator, PurchaseOrder order) {
        this.calculator = calculator;
        this.order = order;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public BigDecimal getItemsTotal() {
        return order.items_total_sum;
    }

    @Override
    public BigDecimal getShippingTotal() {
        // With shipping tax included, the total is the shipping sum plus the shipping tax, e.g.
        // 5.00 + 0.40 = 5.40. Otherwise items_shipping_sum is returned as stored, without orZero.
        return order.shipping_tax_included
                ? CartZipCodeHelper.orZero(calculator, order.items_shipping_sum).add(CartZipCodeHelper.orZero(calculator, order.shipping_tax))
                : order.items_shipping_sum;
    }

    @Override
    public BigDecimal getCouponDiscountTotal() {
        // The branch follows items_tax_included. With it set, a coupon sum of 2.00 and a coupon
        // tax of 0.20 give 2.20, and without it 2.00. The order discount is added in both cases,
        // so an order_discount of 1.00 yields 3.20 or 3.00.
        return (order.items_tax_included
                ? CartZipCodeHelper.orZero(calculator, order.coupon_discount_sum).add(CartZipCodeHelper.orZero(calculator, order.coupon_discount_tax))
                : CartZipCodeHelper.orZero(calculator, order.coupon_discount_sum))
                .add(CartZipCodeHelper.orZero(calculator, order.order_discount));
    }

    @Override
    public BigDecimal getShippingTax() {
        return null;
    }

    @Override
    public BigDecimal getTaxTotal() {
        // Item tax plus shipping tax, less the tax removed by the coupon, e.g. 1.00 + 0.40 - 0.20
        // = 1.20.
        return CartZipCodeHelper.orZero(calculator, order.items_tax_sum)
                .add(CartZipCodeHelper.orZero(calculator, order.shipping_tax))
                .subtract(CartZipCodeHelper.orZero(calculator, order.coupon_discount_tax));
    }

    @Override
    public BigDecimal getRefundTotal() {
        return null;
    }

    @Override
    public BigDecimal getTotalAdjustment() {
        return null;
    }

    @Override
    public boolean hasDiscount() {
        // True as soon as any one of the three discount components is above zero.
        return CartZipCodeHelper.orZero(calculator, order.coupon_discount_sum).doubleValue() > 0
                || CartZipCodeHelper.orZero(calculator, order.coupon_discount_tax).doubleValue() > 0
                || CartZipCodeHelper.orZero(calculator, order.order_discount).doubleValue() > 0;
    }

    @Override
    public int getItemCount() {
        // Reads items without a null check; hasItems is the guarded test for a missing or empty
        // list.
        return order.items.size();
    }

    @Override
    public boolean isPending() {
        return false;
    }

    @Override
    public String getPromoCode() {
        return null;
    }

    @Override
    public Uri getMerchantImageUri() {
        // Each link of merchant, image and variations is checked, so a partly filled merchant
        // yields null instead of an exception.
        if (order.merchant != null && order.merchant.image != null && order.merchant.image.variations != null) {
            return order.merchant.image.variations.medium_square;
        }
        return null;
    }

    @Override
    public String getMerchantName() {
        return order.merchant != null && !TextUtils.isEmpty(order.merchant.getName()) ? order.merchant.getName() : null;
    }

    @Override
    public String getMerchantDescription() {
        return order.merchant != null && !TextUtils.isEmpty(order.merchant.getDescription()) ? order.merchant.getDescription() : null;
    }

    @Override
    public boolean isMerchantShown() {
        return order.merchant != null && !order.merchant.hidden && PendingCartItems.isDisplayable(order.merchant);
    }

    @Override
    public boolean isCartBased() {
        return false;
    }

    @Override
    public boolean hasItems() {
        return order.items != null && !order.items.isEmpty();
    }

    @Override
    public CartZipCodeHelper.Item getItem(int position) {
        // Builds a new wrapper on every call, carrying the order's tax-included flag and currency;
        // position must lie inside the items list.
        return new OrderItemSummary(order.items.get(position), order.items_tax_included, order.currency_code);
    }

    @Override
    public Currency getCurrency() {
        return order.currency_code;
    }

    @Override
    public String getCurrencySymbol() {
        return null;
    }

    @Override
    public String getShippingZip() {
        // Null when the order has no shipping block or that block has no address; the country and
        // state getters below follow the same rule.
        return order.shipping != null && order.shipping.address != null ? order.shipping.address.zip : null;
    }

    @Override
    public boolean isItemsTaxIncluded() {
        return order.items_tax_included;
    }

    @Override
    public Long getMerchantId() {
        return order.merchant != null ? order.merchant.getId() : null;
    }

    @Override
    public String getShippingCountry() {
        return order.shipping != null && order.shipping.address != null ? order.shipping.address.country : null;
    }

    @Override
    public String getShippingState() {
        return order.shipping != null && order.shipping.address != null ? order.shipping.address.state : null;
    }

    @Override
    public CartBackend getCart() {
        return null;
    }

    @Override
    public PurchaseOrder getOrder() {
        return order;
    }

    @Override
    public PurchaseOrderFull getFullOrder() {
        return null;
    }

    @Override
    public Long getPurchaseId() {
        return null;
    }
}
