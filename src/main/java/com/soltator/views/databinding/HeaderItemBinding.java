/*
 * Binds header_item, whose root is itself the section-name text view, so root and tvSectionName
 * are one object.
 */
package com.soltator.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltator.views.R;

/** The views of header_item: a single text view. */
public final class HeaderItemBinding {
    private final TextView root;
    public final TextView tvSectionName;

    private HeaderItemBinding(TextView root) {
        this.root = root;
        this.tvSectionName = root;
    }

    public static HeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so bind always receives the item; a null parent
        // with attachToParent true fails at addView.
        View view = inflater.inflate(R.layout.header_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static HeaderItemBinding bind(View view) {
        return new HeaderItemBinding((TextView) view);
    }

    public TextView getRoot() {
        return root;
    }
}
