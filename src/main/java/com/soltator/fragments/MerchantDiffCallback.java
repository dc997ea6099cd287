/*
 * Compares an old and a new merchant map for a RecyclerView diff. Keys are copied into lists once,
 * so positions follow each map's key order at construction time, and a null map counts as an empty
 * list. Rows are the same merchant when their keys are equal. Contents match only when the names
 * match, so changes to other merchant fields never count as a change.
 */
package com.soltator.fragments;

import androidx.recyclerview.widget.DiffUtil;

import com.soltator.databasemanager.models.Merchant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The change between two merchant maps of the merchant filter's list, row by row in key order (androidx.lifecycle.p_2 16). */
public final class MerchantDiffCallback extends DiffUtil.Callback {
    public final Object adapter;
    final List<Long> oldIds;
    final List<Long> newIds;
    final Map<Long, Merchant> oldData;
    final Map<Long, Merchant> newData;

    public MerchantDiffCallback(Object adapter, Map<Long, Merchant> oldData, Map<Long, Merchant> newData) {
        this.adapter = adapter;
        this.oldData = oldData;
        this.newData = newData;
        // The key lists are snapshots; later changes to a map do not shift the positions.
        oldIds = oldData == null ? Collections.emptyList() : new ArrayList<>(oldData.keySet());
        newIds = newData == null ? Collections.emptyList() : new ArrayList<>(newData.keySet());
    }

    @Override
    public int getOldListSize() {
        return oldIds.size();
    }

    @Override
    public int getNewListSize() {
        return newIds.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // equals compares the Long values; == on boxed ids would compare object identity.
        return oldIds.get(oldPosition).equals(newIds.get(newPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        Merchant before = oldData.get(oldIds.get(oldPosition));
        Merchant after = newData.get(newIds.get(newPosition));
        // Both missing counts as equal, and only one missing counts as different. Names pass
        // through String.valueOf, so a null name equals the text "null". Example: "Shop" against
        // "Shop" gives true.
        return before == null ? after == null : after != null && String.valueOf(before.getName()).equals(String.valueOf(after.getName()));
    }
}
