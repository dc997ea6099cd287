package com.soltator.marketsection.activities;

import android.widget.TextView;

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

    public TextView minPriceText;
    public TextView maxPriceText;

    /** Shows the range's bounds as the slider moves. */
    public void updatePriceLabels(String min, String max) {
        if (minPriceText != null) {
            minPriceText.setText(min);
        }
        if (maxPriceText != null) {
            maxPriceText.setText(max);
        }
    }
}
