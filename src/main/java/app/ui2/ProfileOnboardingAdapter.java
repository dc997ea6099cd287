/*
 * Shows the items list as check rows built in code, one row per OnboardingItem, ticked when the
 * item is done. The list starts empty; rows appear only after entries are added to it and the
 * adapter is redrawn. A tap is routed through ClickDispatcher with this adapter and the row's
 * holder.
 */
package app.ui2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.click2.ClickDispatcher;
import app.orders.ui.OnboardingProgress;

/** The profile's onboarding steps, each checked once done; a step opens the onboarding pages at that step. */
public class ProfileOnboardingAdapter extends RecyclerView.Adapter<ProfileOnboardingAdapter.ItemViewHolder> {
    public final Activity activity;
    public final OnboardingProgress.OnboardingType onboardingType;
    public final List<OnboardingItem> items = new ArrayList<>();

    public ProfileOnboardingAdapter(Activity activity, OnboardingProgress.OnboardingType onboardingType) {
        this.activity = activity;
        this.onboardingType = onboardingType;
    }

    public static final class OnboardingItem {
        public final String title;
        public final boolean done;

        public OnboardingItem(String title, boolean done) {
            this.title = title;
            this.done = done;
        }
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override public int getItemCount() { return items.size(); }

    @Override public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckedTextView row = new CheckedTextView(parent.getContext());
        // The checkmark drawable is set once, when the row is created; setChecked at bind decides
        // the row's check state.
        row.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
        // Padding is in raw pixels, so its size on screen changes with display density.
        row.setPadding(32, 24, 32, 24);
        return new ItemViewHolder(row);
    }

    @Override public void onBindViewHolder(ItemViewHolder holder, int position) {
        ((CheckedTextView) holder.itemView).setText(items.get(position).title);
        ((CheckedTextView) holder.itemView).setChecked(items.get(position).done);
        // A new dispatcher is attached at every bind. It holds this adapter and the holder rather
        // than a position.
        holder.itemView.setOnClickListener(new ClickDispatcher(4, this, holder));
    }
}
