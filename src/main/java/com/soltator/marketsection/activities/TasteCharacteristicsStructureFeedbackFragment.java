/*
 * Builds its list in code: a vertical RecyclerView whose adapter shows one full-width SeekBar per
 * row. The row count is the "characteristics" int argument. Each bind posts work to the row's
 * SeekBar, so that work runs later on the main thread instead of during binding.
 */
package com.soltator.marketsection.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Feedback on a wine's structure: one slider per characteristic (argument "characteristics"), its thumb drawn once laid out. */
public class TasteCharacteristicsStructureFeedbackFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Missing arguments, or a missing key, give 0, so the list is simply empty.
        int count = getArguments() != null ? getArguments().getInt("characteristics") : 0;
        list.setAdapter(new StructureAdapter(inflater.getContext(), count));
        return list;
    }

    public static final class StructureAdapter extends RecyclerView.Adapter<StructureAdapter.ViewHolder> {
        public final Context context;
        private final int count;

        public StructureAdapter(Context context, int count) {
            this.context = context;
            this.count = count;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            SeekBar seekBar = new SeekBar(parent.getContext());
            // RecyclerView.LayoutParams are set because the new SeekBar has no parent yet;
            // matching the parent's width makes each slider span the list.
            seekBar.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(this, seekBar);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Rebinding a recycled holder posts another task for the same SeekBar; nothing posted
            // earlier is removed.
            holder.seekBar.post(new androidx.activity.b_2(holder, 28));
        }

        @Override
        public int getItemCount() {
            return count;
        }

        public static final class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Each holder keeps a reference to the adapter that created it.
             */
            public final StructureAdapter this$1;
            public final SeekBar seekBar;

            ViewHolder(StructureAdapter adapter, SeekBar seekBar) {
                super(seekBar);
                this.this$1 = adapter;
                this.seekBar = seekBar;
            }
        }
    }
}
