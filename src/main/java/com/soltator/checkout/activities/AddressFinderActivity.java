/*
 * Inflates the address finder layout, keeps its loading view and address text view, and gets the
 * AddressFinderViewModel scoped to this activity. Found addresses are kept in insertion order and
 * shown one label per line. returnAddress ends the screen with the chosen address as its result.
 */
package com.soltator.checkout.activities;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.LinkedHashMap;
import java.util.Map;

import addresssearch.AddressFinderViewModel;
import com.soltator.restmanager.models.CartBackend;
import soltator.web.app.R;

/** Finds the shipping address of a cart: typed suggestions, or the address of the user's location. */
public class AddressFinderActivity extends AppCompatActivity {
    public static int REQUEST_CODE;
    public static int CLASS_INIT;
    public CartBackend cart;
    public AddressFinderViewModel viewModel;
    /**
     * The LinkedHashMap keeps labels in the order they were found. A label added again keeps its
     * first place but takes the newer address.
     */
    public final Map<Object, Object> addresses = new LinkedHashMap<>();
    View loadingView;
    TextView addressList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_finder);
        loadingView = findViewById(R.id.loading);
        addressList = findViewById(R.id.address_list);
        viewModel = new ViewModelProvider(this).get(AddressFinderViewModel.class);
    }

    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** Lists the found addresses (label to address), replacing or adding to those shown. */
    public void showAddresses(Map<?, ?> found, boolean replace) {
        if (replace) {
            addresses.clear();
        }
        addresses.putAll(found);
        StringBuilder text = new StringBuilder();
        for (Object label : addresses.keySet()) {
            text.append(label).append('\n');
        }
        // trim drops the newline after the last label. With no addresses, the list is emptied.
        addressList.setText(text.toString().trim());
    }

    /** The chosen address, as text, is the screen's result. */
    public static void returnAddress(AddressFinderActivity activity, Address address) {
        activity.setResult(RESULT_OK, new Intent().putExtra("address", address.getAddressLine(0)));
        activity.finish();
    }
}
