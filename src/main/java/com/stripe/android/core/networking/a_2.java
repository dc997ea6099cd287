package com.stripe.android.core.networking;

import com.soltator.databasemanager.models.User;

import java.util.Comparator;

/** R8-merged comparator of the app's own code, the order picked by kind: 3 orders users by alias, ignoring case. */
public final class a_2 implements Comparator<Object> {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            default:
                String a = ((User) first).getAlias() != null ? ((User) first).getAlias() : "";
                String b = ((User) second).getAlias() != null ? ((User) second).getAlias() : "";
                return a.compareToIgnoreCase(b);
        }
    }
}
