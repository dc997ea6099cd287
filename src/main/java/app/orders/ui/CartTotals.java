package app.orders.ui;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.soltator.checkout.R;
import com.soltator.jsonModels.PurchaseOrder;
import com.soltator.jsonModels.PurchaseOrderFull;
import com.soltator.restmanager.models.CartBackend;

import java.math.BigDecimal;
import java.util.Currency;

import checkouthelpers.SyncOrderAction;

/** The totals shown for a cart or an order. */
public final class CartTotals {
    private CartTotals() {
    }

    /** Shows the totals of a cart or an order, read through its Summary. */
    public static final class CartZipCodeHelper {
        public final Activity activity;
        /** The cart summary card (cart_summary.xml) the total is written into. */
        public final View view;
        /** Whether the card is hidden while a call runs, and whether a failure is told, as a message or a dialog. */
        public boolean showLoading = true;
        public boolean showErrors = true;
        public boolean showMessages = true;
        public boolean showDialogs = true;
        private boolean showResult;

        public CartZipCodeHelper(Activity activity, View view) {
            this.activity = activity;
            this.view = view;
        }

        /** Runs the sync; showResult writes the synced order's total into the card, clearFirst empties it meanwhile. */
        public void execute(SyncOrderAction action, boolean showResult, boolean clearFirst) {
            this.showResult = showResult;
            if (clearFirst) {
                ((TextView) view.findViewById(R.id.order_total)).setText(null);
            }
            if (showLoading) {
                view.setVisibility(View.INVISIBLE);
            }
            action.run();
        }

        /** The synced order's total, read through its summary (PurchaseOrderSummary). */
        public void onOrderSynced(PurchaseOrder order) {
            if (showResult) {
                Summary summary = new PurchaseOrderSummary(this, order);
                ((TextView) view.findViewById(R.id.order_total)).setText(summary.getItemsTotal() == null ? ""
                        : androidx.activity.result.d_2.f(summary.getItemsTotal().floatValue(), summary.getCurrency()));
            }
            view.setVisibility(View.VISIBLE);
        }

        public void onSyncFailed(String message) {
            view.setVisibility(View.VISIBLE);
            if (showErrors && showDialogs) {
                new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
            } else if (showErrors && showMessages) {
                MessageUtils.showMessage(activity, message);
            }
        }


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
