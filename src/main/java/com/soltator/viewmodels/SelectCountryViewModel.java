/*
 * Holds the REST interface and the country list LiveData for the country picker. It also turns a
 * flat list of items into a sectioned one, sorted by the default locale's collation.
 */
package com.soltator.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.soltator.databasemanager.models.Country;
import com.soltator.models.ListItem;
import com.soltator.retrofit.SoltatorGoRestInterface;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

/** The countries to pick from, and how they are listed. */
public class SelectCountryViewModel extends ViewModel {
    public final SoltatorGoRestInterface api;
    public final MutableLiveData<List<Country>> countriesList = new MutableLiveData<>();

    public SelectCountryViewModel(SoltatorGoRestInterface api) {
        this.api = api;
    }

    /** The items in alphabetical order, each run of one initial letter under a header with that letter. */
    public static List<ListItem> prepareItems(List<ListItem> items) {
        // Sorts a copy, so the caller's list keeps its order.
        List<ListItem> sorted = new ArrayList<>(items);
        Collator collator = Collator.getInstance();
        // String.valueOf turns a null name into "null", so such an item sorts and gets a header
        // like any name starting with n.
        sorted.sort((a, b) -> collator.compare(String.valueOf(a.getName()), String.valueOf(b.getName())));
        List<ListItem> prepared = new ArrayList<>();
        String section = null;
        for (ListItem item : sorted) {
            String name = String.valueOf(item.getName());
            // An empty name gets the empty initial and its own header. The section starts as null,
            // so the first item always gets one. E.g. "brazil", "Austria", "belgium" gives A,
            // Austria, B, belgium, brazil.
            String initial = name.isEmpty() ? "" : name.substring(0, 1).toUpperCase();
            if (!initial.equals(section)) {
                section = initial;
                prepared.add(new ListItem(true, initial, null));
            }
            prepared.add(item);
        }
        return prepared;
    }
}
