/*
 * Lists ways to buy in a RecyclerView and hands the chosen option's key back to the caller.
 * onCreate inflates the layout and gives the list a vertical LinearLayoutManager and the adapter.
 * onOptionSelected sets RESULT_OK with the key in the "option" extra and closes the screen. The
 * adapter shows each option's label as one plain TextView row and marks as selected the row whose
 * key equals selectedKey.
 */
package com.soltator.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import soltator.web.app.R;

/** The ways to buy a wine; the chosen option's key is the screen's result. */
public class BuyingOptionsActivity extends AppCompatActivity {
    public RecyclerView optionsList;
    public OptionsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buying_options);
        optionsList = findViewById(R.id.options_list);
        optionsList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OptionsAdapter(this);
        optionsList.setAdapter(adapter);
    }

    /**
     * Static, so the activity is passed in explicitly; the caller gets the key under "option" in
     * its onActivityResult.
     */
    public static void onOptionSelected(BuyingOptionsActivity activity, String key) {
        activity.setResult(RESULT_OK, new Intent().putExtra("option", key));
        activity.finish();
    }

    /** One way to buy: its key and the text shown. */
    public static final class Option {
        public final String key;
        public final String label;

        public Option(String key, String label) {
            this.key = key;
            this.label = label;
        }
    }

    public static final class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final BuyingOptionsActivity this$0;
        /**
         * Starts empty; the list shows one row per entry, in list order, and getItemCount is its
         * size.
         */
        public final List<Option> options = new ArrayList<>();
        /**
         * While null no row is selected, because key.equals(null) is false for every option.
         */
        public String selectedKey;

        public OptionsAdapter(BuyingOptionsActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is a bare TextView in an anonymous ViewHolder, since the holder needs no
            // fields of its own.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Option option = options.get(position);
            ((TextView) holder.itemView).setText(option.label);
            // Selection is worked out again on every bind, so a recycled row never keeps the
            // selected state of an earlier option.
            holder.itemView.setSelected(option.key.equals(selectedKey));
        }

        @Override
        public int getItemCount() {
            return options.size();
        }
    }
}
