package app.callbacks2;

import app.orders.ui.WineResultsUtil;

/** Gets a wine's merchant prices from MerchantPriceLoader (SwitchRunnable2 8), or the failure (androidx.activity.b_2 25). */
public interface MerchantPricesListener extends PricesListener, WineResultsUtil.PricesCallback, WineResultsUtil.Callback {
}
