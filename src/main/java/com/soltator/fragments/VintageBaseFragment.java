package com.soltator.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soltator.activities.ShowImageActivity;
import com.soltator.restmanager.jsonModels.PriceAvailabilityBackend;

import app.clicks.DispatchingClickListener;
import soltator.web.app.R;

/** Base of the wine page's parts: the wine shown and its offer (its price, and the buy button: DispatchingClickListener 4). */
public class VintageBaseFragment extends Fragment {
    public ShowImageActivity.VintageInfo vintageInfo = new ShowImageActivity.VintageInfo();
    /** Where the page was opened from. */
    public final ScreenData screenData = new ScreenData();
    public TextView priceText;
    public View buyButton;

    public static final class ScreenData {
        /** The wish list the wine was opened from, if any. */
        public Long origin;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vintage_offer, container, false);
        priceText = view.findViewById(R.id.price);
        buyButton = view.findViewById(R.id.buy_button);
        buyButton.setOnClickListener(new DispatchingClickListener(this, 4));
        showOffer();
        return view;
    }

    /** The price the vintage is offered at; the buy button shows with it. */
    public void showOffer() {
        if (priceText == null) {
            return;
        }
        PriceAvailabilityBackend availability = vintageInfo.priceAvailability;
        boolean priced = availability != null && availability.price != null;
        priceText.setText(priced ? androidx.activity.result.d_2.f(availability.price.amount, availability.price.currency) : null);
        buyButton.setVisibility(priced ? View.VISIBLE : View.GONE);
    }
}
