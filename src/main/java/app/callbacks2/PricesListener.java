package app.callbacks2;

import com.soltator.jsonModels.MerchantCheckoutPricesAndAvailability;

/** Gets the merchant prices of a vintage once loaded. */
public interface PricesListener {
    void onPricesLoaded(MerchantCheckoutPricesAndAvailability prices, Long vintageId);
}
