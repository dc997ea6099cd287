/*
 * Reads all SmartOrder rows synchronously in onCreate and lists each one's type, weight and
 * interaction date in a padded, scrollable TextView.
 */
package com.soltator.activities;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soltator.databasemanager.models.SmartOrder;

import database.AppHolder;

/** A debug screen: the smart order weights, one line per stored item type (its weight and last interaction). */
public class SmartOrderWeightActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder lines = new StringBuilder();
        for (SmartOrder order : AppHolder.getDaoSession().getSmartOrderDao().loadAll()) {
            // Each row becomes "type: weight (date)" plus a newline, using each value's toString.
            lines.append(order.getType()).append(": ").append(order.getWeight()).append(" (").append(order.getInteractionDate()).append(")\n");
        }
        TextView list = new TextView(this);
        list.setPadding(32, 32, 32, 32);
        // Trimming removes the last row's trailing newline; an empty table shows an empty view.
        list.setText(lines.toString().trim());
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
