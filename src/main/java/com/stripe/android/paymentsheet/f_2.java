package com.stripe.android.paymentsheet;

import com.soltator.activities.PostUserStoryActivity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.camera.QuickCompareAdapter;
import app.ui.listeners.MerchantHeaderHolder;
import app.ui2.TasteProfileAdapter;

import com.soltator.checkout.R;
import com.soltator.restmanager.models.CartItemBackend;

/** The app's R8-merged click listeners, parked in this package; {@code kind} picks one. */
public final class f_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 10:
                // a tap on the story image lowers the text sheet
                com.google.android.material.bottomsheet.BottomSheetBehavior.from(((PostUserStoryActivity) target).binderView.bottomSheet)
                        .setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED);
                return;
            case 19:
                // "See your taste profile" on the taste profile card: the taste preferences.
                ((TasteProfileAdapter) target).openAchievements(null);
                return;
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
            case 27: {
                // The producer and importer addresses of the cart's wines, one wine after another.
                MerchantHeaderHolder holder = (MerchantHeaderHolder) target;
                StringBuilder text = new StringBuilder();
                for (CartItemBackend item : holder.cart.items) {
                    if (item.price == null) {
                        continue;
                    }
                    for (String address : new String[] {item.price.producer_address, item.price.importer_address}) {
                        if (address != null && !address.isEmpty()) {
                            text.append(text.length() == 0 ? "" : "\n\n").append(address);
                        }
                    }
                }
                new AlertDialog.Builder(holder.context)
                        .setTitle(R.string.producer_and_importer_addresses)
                        .setMessage(text)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                return;
            }
            default:
                throw new IllegalStateException("no click listener " + kind);
        }
    }
}
