package com.soltator.marketsection.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.jsonModels.SignalInput;
import com.soltator.workers.SendSignalWorker;

import java.util.ArrayList;
import java.util.List;

/** Asks why a wine is not wanted; the picked option is sent as a signal. */
public class NegativeSignalActivity extends AppCompatActivity {
    static final int REQUEST_PRICE_RANGE = 9002;

    /** The price option waiting for the price range picker's answer. */
    public SignalOptionsAdapter.SignalOptionItem pendingOption;

    /** Sends the signal and closes the screen. */
    public void submitSignal(SignalInput input) {
        SendSignalWorker.send(input);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PRICE_RANGE && resultCode == RESULT_OK && pendingOption != null) {
            submitSignal(pendingOption.input);
        }
    }

    /** The options to pick from, one row each. */
    public static final class SignalOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final NegativeSignalActivity activity;
        public final Activity host;
        public final List<SignalOptionItem> options = new ArrayList<>();

        public SignalOptionsAdapter(NegativeSignalActivity activity) {
            this.activity = activity;
            this.host = activity;
        }

        /** An option: its title and the signal it sends. */
        public static final class SignalOptionItem {
            public final String title;
            public final SignalInput input;

            public SignalOptionItem(String title, SignalInput input) {
                this.title = title;
                this.input = input;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(options.get(position).title);
        }

        @Override
        public int getItemCount() {
            return options.size();
        }
    }
}
