/*
 * Binds country_item, whose root is itself the name text view, so root and tvName are one object.
 */
package com.soltator.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltator.views.R;

/** The views of country_item: a single text view. */
public final class CountryItemBinding {
    private final TextView root;
    public final TextView tvName;

    private CountryItemBinding(TextView root) {
        this.root = root;
        this.tvName = root;
    }

    public static CountryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added by hand, so bind always receives the item itself;
        // parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.country_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CountryItemBinding bind(View view) {
        return new CountryItemBinding((TextView) view);
    }

    public TextView getRoot() {
        return root;
    }
}
