package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.databasemanager.models.Merchant;
import com.soltator.databasemanager.models.Wine;
import com.soltator.restmanager.jsonModels.PriceAvailabilityBackend;
import com.soltator.restmanager.models.CheckoutPriceBackend;

import java.util.Currency;

/** Shows a wine's image full screen, with the wine's offer. */
public class ShowImageActivity extends AppCompatActivity {

    /** The wine shown and the offer to buy it. */
    public static class VintageInfo {
        public long vintageId;
        public Wine wine;
        public PriceAvailabilityBackend priceAvailability;
        public CheckoutPriceBackend price;
        public Long merchantId;
        public Merchant merchant;
        public Currency currency;
        public int quantity;
        public String source;
        public String origin;
        public int position;
    }
}
