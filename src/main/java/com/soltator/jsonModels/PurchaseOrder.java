/*
 * An order's status, tokens, currency, items, tax, shipping and discount sums, merchant, shipping
 * and billing parties and pickup location. It crosses a Parcel as one JSON string that the shared
 * Gson writes and CREATOR parses back, so what survives the trip is exactly what that Gson writes
 * and reads.
 */
package com.soltator.jsonModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltator.databasemanager.othermodels.Address;
import com.soltator.restmanager.models.MerchantBackend;
import com.soltator.restmanager.models.PickupLocation;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;

/** Parcelable as its JSON, so a screen can hand an order back in an Intent. */
public class PurchaseOrder implements Parcelable {
    public static final Creator<PurchaseOrder> CREATOR = new Creator<PurchaseOrder>() {
        @Override
        public PurchaseOrder createFromParcel(Parcel source) {
            // Reads the single string that writeToParcel wrote and rebuilds the order with the
            // same Gson.
            return locale.LocaleUtils.getGson().fromJson(source.readString(), PurchaseOrder.class);
        }

        @Override
        public PurchaseOrder[] newArray(int size) {
            return new PurchaseOrder[size];
        }
    };

    public String id;
    public Status status;
    public Tokens tokens;
    public Currency currency_code;
    public List<PurchaseItem> items;
    public boolean items_tax_included;
    public boolean shipping_tax_included;
    public BigDecimal items_total_sum;
    public BigDecimal items_tax_sum;
    public BigDecimal items_shipping_sum;
    public BigDecimal shipping_tax;
    public BigDecimal coupon_discount_sum;
    public BigDecimal coupon_discount_tax;
    public BigDecimal order_discount;
    public MerchantBackend merchant;
    public Shipping shipping;
    public Shipping billing;
    public PickupLocation pickup_location_details;

    /** The per-status tokens that allow changing the order's status. */
    public static class Tokens {
        /**
         * Named exactly like the Status constant Cancelled.
         */
        public String Cancelled;
    }

    /**
     * Serializable, so PurchaseOrderFull, which is Serializable, can hold one as its shipping.
     */
    public static class Shipping implements Serializable {
        public String email;
        public Address address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole order as one JSON string; flags are not used.
        dest.writeString(locale.LocaleUtils.getGson().toJson(this));
    }
}
