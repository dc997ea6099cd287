package com.soltator.marketsection.activities;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.restmanager.models.PriceRange;

/** Picks a price range for a taste signal; done hands the range back. */
public class SignalPriceRangeSelectorActivity extends AppCompatActivity {
    public PriceRange priceRange;
    public float minPrice;
    public float maxPrice;

    public float getMinPrice() {
        return minPrice;
    }

    public float getMaxPrice() {
        return maxPrice;
    }
}
