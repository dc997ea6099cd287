package com.stripe.android.core.networking;

import com.soltator.databasemanager.models.User;
import com.soltator.jsonModels.IxdaTixOptions;
import com.soltator.restmanager.models.IcePacksBackend;

import java.util.Comparator;

/** The app's R8-merged comparators, parked in this package; {@code id} picks one. */
public final class a_2 implements Comparator<Object> {
    public final int id;

    public a_2(int id) {
        this.id = id;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (id) {
            case 2: {
                // Club options by price, cheapest first; an option without a price goes last.
                IxdaTixOptions a = (IxdaTixOptions) first;
                IxdaTixOptions b = (IxdaTixOptions) second;
                if (a.price == null || b.price == null) {
                    return a.price == null ? (b.price == null ? 0 : 1) : -1;
                }
                return a.price.compareTo(b.price);
            }
            case 3: {
                // Users by alias, ignoring case.
                String a = ((User) first).getAlias() != null ? ((User) first).getAlias() : "";
                String b = ((User) second).getAlias() != null ? ((User) second).getAlias() : "";
                return a.compareToIgnoreCase(b);
            }
            case 5:
                // Ice pack prices by bottle ceiling, lowest first.
                return Integer.compare(((IcePacksBackend.Price) first).bottles_ceiling, ((IcePacksBackend.Price) second).bottles_ceiling);
            default:
                throw new IllegalStateException("no comparator " + id);
        }
    }
}
