/*
 * Lays out five rows: two text rows for place and price, then one toggle per ShareOption. A
 * toggle's state comes from the checked map when the map holds a value for that option, otherwise
 * from the listener. Each toggle row gets one SocialToggleListener when it is created. Binding
 * raises ignoreCheckedChanges around setChecked, because setChecked also fires the toggle's change
 * listener.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.Place;
import com.soltator.databasemanager.models.Price;
import com.soltator.fragments.RegionsTabAdapter;

import java.util.EnumMap;
import java.util.Map;

import soltator.web.app.R;

/**
 * The actions after a rating: where it was drunk (row 0), what it cost (row 1) and the share toggles
 * (rows 2 to 4: Facebook, Twitter, Instagram).
 */
public final class ReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public enum ShareOption {
        FACEBOOK(R.string.facebook), TWITTER(R.string.twitter), INSTAGRAM(R.string.instagram);

        public final int titleRes;
        /** The option's name in analytics events. */
        public final String key = name().toLowerCase(java.util.Locale.ROOT);

        ShareOption(int titleRes) {
            this.titleRes = titleRes;
        }
    }

    /** The screen the toggles act on. */
    public interface Listener {
        boolean isShareOptionSelected(ShareOption option);

        void setShareOption(ShareOption option, boolean selected);

        /** Row 0 (where it was drunk) was tapped. */
        void onFirstOptionClicked();

        /** Row 1 (what it cost) was tapped. */
        void onSecondOptionClicked();
    }

    /**
     * Share rows start after the two text rows; with three options, the share rows are 2 to 4.
     */
    static final int FIRST_SHARE_ROW = 2;

    public final RegionsTabAdapter callback;
    public final Listener listener;
    /**
     * Holds an explicit state per option; an option with no entry falls back to the listener at
     * bind.
     */
    public final Map<ShareOption, Boolean> checked = new EnumMap<>(ShareOption.class);
    /**
     * True only while a share row is being bound.
     */
    public boolean ignoreCheckedChanges;
    public boolean showFacebookHint = true;
    public boolean disableSharingOptions;
    public Place place;
    public Price price;

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ItemViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
        }
    }

    public static final class ShareViewHolder extends RecyclerView.ViewHolder {
        final CompoundButton toggle;

        ShareViewHolder(View view) {
            super(view);
            toggle = view.findViewById(R.id.share_toggle);
        }
    }

    public ReviewsAdapter(RegionsTabAdapter callback, Listener listener) {
        this.callback = callback;
        this.listener = listener;
    }

    /**
     * Maps a row to its option: position 3 gives index 1, which is TWITTER. Positions 0 and 1, and
     * any position past 4, give null.
     */
    public ShareOption getShareOption(int position) {
        int index = position - FIRST_SHARE_ROW;
        return index >= 0 && index < ShareOption.values().length ? ShareOption.values()[index] : null;
    }

    public void setShareChecked(ShareOption option, boolean isChecked) {
        // Only stores the state; the toggle shows it at the row's next bind.
        checked.put(option, isChecked);
    }

    public void setActionEnabled(ShareOption option, boolean enabled) {
        // Writes into the same map as setShareChecked and then rebinds the option's row; for
        // example, INSTAGRAM has ordinal 2 and sits on row 4.
        checked.put(option, enabled);
        notifyItemChanged(FIRST_SHARE_ROW + option.ordinal());
    }

    @Override
    public int getItemCount() {
        return FIRST_SHARE_ROW + ShareOption.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the two text rows and type 1 the share rows; onCreateViewHolder picks the
        // layout by this type.
        return position < FIRST_SHARE_ROW ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new ItemViewHolder(inflater.inflate(R.layout.friends_card_item, parent, false));
        }
        ShareViewHolder holder = new ShareViewHolder(inflater.inflate(R.layout.share_option_item, parent, false));
        // The listener is attached once, when the holder is created, so rebinding does not add
        // further listeners.
        holder.toggle.setOnCheckedChangeListener(new SocialToggleListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            TextView title = ((ItemViewHolder) holder).title;
            if (position == 0) {
                // Falls back to the prompt text when no place is set or the place has no name.
                title.setText(place != null && place.getName() != null ? place.getName() : title.getContext().getString(R.string.where_did_you_drink_it));
            } else {
                title.setText(R.string.what_did_you_pay);
            }
            return;
        }
        ShareOption option = getShareOption(position);
        CompoundButton toggle = ((ShareViewHolder) holder).toggle;
        ignoreCheckedChanges = true;
        toggle.setText(option.titleRes);
        Boolean isChecked = checked.get(option);
        // A null map entry means no explicit choice, so the listener decides; without this check,
        // unboxing the null Boolean would throw.
        toggle.setChecked(isChecked != null ? isChecked : listener.isShareOptionSelected(option));
        // disableSharingOptions turns every toggle off for input but leaves its checked state
        // shown.
        toggle.setEnabled(!disableSharingOptions);
        ignoreCheckedChanges = false;
    }
}
