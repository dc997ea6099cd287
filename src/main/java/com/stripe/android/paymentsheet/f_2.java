package com.stripe.android.paymentsheet;

import android.view.View;

import app.camera.QuickCompareAdapter;

/** The app's R8-merged click listeners under this name: {@link #action} picks the one that runs on {@link #target}. */
public final class f_2 implements View.OnClickListener {
    public final Object target;
    public final int action;

    public f_2(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 23: {
                // a quick-compare tile: hands the tapped compare to the adapter's item listener
                QuickCompareAdapter.QuickCompareViewHolder holder = (QuickCompareAdapter.QuickCompareViewHolder) target;
                QuickCompareAdapter adapter = (QuickCompareAdapter) holder.getBindingAdapter();
                int position = holder.getBindingAdapterPosition();
                if (adapter.itemClickListener != null && position != -1) {
                    adapter.itemClickListener.onItemClick(null, view, position, adapter.compares.get(position).getId());
                }
                return;
            }
        }
    }
}
