/*
 * Loads every WineBandInteraction row through the DAO on the main thread and prints one line per
 * row in a padded, scrolling text view.
 */
package com.soltator.activities;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soltator.databasemanager.models.WineBandInteraction;

import database.AppHolder;

/** A debug screen: the smart order tracking, the interactions counted per wine band type (app.orders.ui.WineBandTracker) and the last one. */
public class SmartOrderTrackingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder lines = new StringBuilder();
        for (WineBandInteraction interaction : AppHolder.getDaoSession().getWineBandInteractionDao().loadAll()) {
            // Example: a row with view type X, weight 3 and last interaction T becomes the line
            // "X: 3 (T)".
            lines.append(interaction.getViewType()).append(": ").append(interaction.getWeight()).append(" (").append(interaction.getLastInteracted()).append(")\n");
        }
        TextView list = new TextView(this);
        list.setPadding(32, 32, 32, 32);
        // trim drops the final newline; with no rows the text is empty.
        list.setText(lines.toString().trim());
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
