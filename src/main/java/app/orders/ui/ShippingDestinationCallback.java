/*
 * Handles the address format loaded for the user's country. It always records the anchor view on
 * the helper. When the format's ship-to part has a state field, it opens the shipping destination
 * screen with the source, its name, the stored country code and the state filters. A load error
 * shows its message as a long toast.
 */
package app.orders.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.jsonModels.address.AddressFormat;

import java.util.Map;

/** The address format of the user's country: where it asks for a state, the shipping destination picker opens. */
public final class ShippingDestinationCallback implements PendingCartItems.AddressListener {
    public final ShippingDestinationHelper helper;
    public final Map<String, String> stateFilters;
    public final PageSource source;
    public final Activity activity;
    public final RecyclerView list;
    public final View anchor;
    public final Float maxPriceLimit;

    public ShippingDestinationCallback(ShippingDestinationHelper helper, Map<String, String> stateFilters, PageSource source, Activity activity,
            RecyclerView list, View anchor, Float maxPriceLimit) {
        this.helper = helper;
        this.stateFilters = stateFilters;
        this.source = source;
        this.activity = activity;
        this.list = list;
        this.anchor = anchor;
        this.maxPriceLimit = maxPriceLimit;
    }

    @Override
    public void onAddressLoaded(AddressFormat addressFormat) {
        // This is set even when no screen opens, so the helper keeps the anchor from the latest
        // load.
        helper.anchorView = anchor;
        // A null format is treated like one without a state field, and nothing opens.
        if (addressFormat != null && ShippingDestinationHelper.hasStateField(addressFormat.ship_to)) {
            // The country is read from pref_key_country, with an empty string when it is unset.
            ShippingDestinationHelper.startShippingDestinationActivity(activity, source, source.name(),
                    com.soltator.CoreApplication.instance.getPreferences().getString("pref_key_country", ""), false, null, null, stateFilters);
        }
    }

    @Override
    public void onAddressError(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
