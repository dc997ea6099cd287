package com.soltator.marketsection.fragments;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.soltator.jsonModels.IxdaTixOptions;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;

/** Picks a wine-club subscription's price option; the pick updates the subscription. */
public class IxdaTixMaximumPricePickerBottomSheetDialogFragment extends BottomSheetDialogFragment {
    public long clubId;
    public IxdaTixSubscriptionInfo subscriptionInfo;
    public IxdaTixOptions selectedOptions;
}
