package app.orders.ui;

import android.net.Uri;

import com.soltator.jsonModels.PurchaseOrder;
import com.soltator.jsonModels.PurchaseOrderFull;
import com.soltator.restmanager.models.CartBackend;

import java.math.BigDecimal;
import java.util.Currency;

/** The totals shown for a cart or an order. */
public final class CartTotals {
    private CartTotals() {
    }

    /** Shows the totals of a cart or an order, read through its Summary. */
    public static final class CartZipCodeHelper {

        /** What the totals are read from: a cart before checkout, or a placed order. */
        public interface Summary {
            boolean isValid();

            BigDecimal getItemsTotal();

            BigDecimal getShippingTotal();

            BigDecimal getCouponDiscountTotal();

            BigDecimal getShippingTax();

            BigDecimal getTaxTotal();

            BigDecimal getRefundTotal();

            BigDecimal getTotalAdjustment();

            boolean hasDiscount();

            int getItemCount();

            boolean isPending();

            String getPromoCode();

            Uri getMerchantImageUri();

            String getMerchantName();

            String getMerchantDescription();

            boolean isMerchantShown();

            boolean isCartBased();

            boolean hasItems();

            Item getItem(int position);

            Currency getCurrency();

            String getCurrencySymbol();

            String getShippingZip();

            boolean isItemsTaxIncluded();

            Long getMerchantId();

            String getShippingCountry();

            String getShippingState();

            CartBackend getCart();

            PurchaseOrder getOrder();

            PurchaseOrderFull getFullOrder();

            Long getPurchaseId();
        }

        /** One wine line of a Summary. */
        public interface Item {
        }

        /** A missing amount counts as zero. */
        public static BigDecimal orZero(CartZipCodeHelper helper, BigDecimal amount) {
            return amount != null ? amount : BigDecimal.ZERO;
        }
    }
}
