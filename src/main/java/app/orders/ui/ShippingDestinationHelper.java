/*
 * Supports choosing a shipping destination: static helpers filter address-field list entries, test
 * a ShipTo for state or zip fields, and launch the state selection screen with its extras, while
 * showShippingDestinationPicker reads the stored country preference and hands a
 * ShippingDestinationCallback built from its arguments to PendingCartItems.checkShippingCountry.
 */
package app.orders.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.CoreApplication;
import com.soltator.fragments.QuantityPickerBottomSheetDialogFragment;
import com.soltator.jsonModels.ShipTo;
import com.soltator.jsonModels.address.Field;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.profile.StreamFunctions;

public final class ShippingDestinationHelper {

    public View anchorView;
    public ShippingDestinationListener callback;

    public interface ShippingCallback {
    }

    public interface ViewListener extends ShippingDestinationListener {
    }

    /**
     * Returns null, not an empty list, when fieldListEntries is null or empty or the field, its
     * list or its entries is null; otherwise keeps the entries produced by StreamFunctions(1) that
     * occur in fieldListEntries, in stream order.
     */
    public static List<String> filterListEntries(Field field, List<String> fieldListEntries) {
        if (fieldListEntries == null || fieldListEntries.isEmpty() || field == null || field.list == null || field.list.entries == null) {
            return null;
        }
        return (List<String>) field.list.entries.stream().flatMap(new StreamFunctions(1)).
                filter(text -> fieldListEntries.contains(text)).collect(Collectors.toList());
    }

    public static boolean hasStateField(ShipTo shipTo) {
        // Looks for the exact string 'state' in the fields collection; a null ShipTo or fields
        // gives false.
        return shipTo != null && shipTo.fields != null && shipTo.fields.contains("state");
    }

    public static boolean hasZipField(ShipTo shipTo) {
        return shipTo != null && shipTo.fields != null && shipTo.fields.contains("zip");
    }

    public static void startShippingDestinationActivity(Context context, PageSource source, String src,
                                                        String countryCode, boolean fromPill, QuantityPickerBottomSheetDialogFragment.PickerModel model,
                                                        Long shoppingCartId, Map<String, String> stateFilters) {
        Intent intent = new Intent();
        // The target is named by string, so the class is resolved only at run time.
        intent.setClassName(context, "shipping.StateSelectionActivity");
        intent.putExtra("countryCode", countryCode);
        intent.putExtra("FROM_SCREEN", source);
        intent.putExtra("source", src);
        intent.putExtra("ARG_FROM_PILL", fromPill);
        // The cart id extra is added only when present, so the receiver sees no key rather than a
        // null.
        if (shoppingCartId != null) {
            intent.putExtra("ARG_SHOPPING_CART_ID", shoppingCartId.longValue());
        }
        intent.putExtra("arg_model", model);
        if (stateFilters != null) {
            // Only the filter map's keys are sent, as an ArrayList; the values are dropped.
            intent.putExtra("ARG_STATE_FILTERS", new ArrayList<>(stateFilters.keySet()));
        }

        // A result with request code 6000 comes back only when started from an Activity; other
        // contexts get no result.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.startActivityForResult(intent, 6000);
        } else {
            context.startActivity(intent);
        }
    }

    public final void showShippingDestinationPicker(PageSource source, Activity activity, RecyclerView rv, View anchor, Float maxPriceLimit, Map<String, String> stateFilters) {
        // Defaults to an empty country code when the preference is unset.
        String countryCode = CoreApplication.instance.getPreferences().getString("pref_key_country", "");
        PendingCartItems.checkShippingCountry(activity,
                new ShippingDestinationCallback(this, stateFilters, source, activity, rv, anchor, maxPriceLimit), countryCode);
    }


    public final void showShippingDestinationPickerFromFragment(PageSource source, FragmentActivity activity, RecyclerView rv, View anchor, Float maxPriceLimit) {
        showShippingDestinationPicker(source, activity, rv, anchor, maxPriceLimit,null);
    }

}
