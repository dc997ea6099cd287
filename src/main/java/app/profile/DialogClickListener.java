/*
 * Handles clicks on a quantity picker bottom sheet, with one of three actions fixed by mode at
 * construction. Mode 0 posts the picked quantity, bottle type and item id as a QuantityPickedEvent
 * on the default EventBus and then dismisses the sheet. Mode 1 tracks a cancel event and
 * dismisses. Any other value greys the bottle type label and hides the bottle type list.
 */
package app.profile;

import android.view.View;

import com.soltator.fragments.QuantityPickerBottomSheetDialogFragment;
import com.soltator.views.R;

import analytics.Analytics;
import app.events.QuantityPickedEvent;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final QuantityPickerBottomSheetDialogFragment fragment;

    public DialogClickListener(QuantityPickerBottomSheetDialogFragment quantityPickerBottomSheetDialogFragment, int i) {
        this.mode = i;
        this.fragment = quantityPickerBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        QuantityPickerBottomSheetDialogFragment quantityPickerBottomSheetDialogFragment = this.fragment;
        switch (i) {
            case 0:
                // The fragment's fields are read at click time, so the event carries the current
                // selection. The event is posted before dismiss is called.
                org.greenrobot.eventbus.EventBus.getDefault().post(new QuantityPickedEvent(quantityPickerBottomSheetDialogFragment.quantity, quantityPickerBottomSheetDialogFragment.bottleType, quantityPickerBottomSheetDialogFragment.itemId));
                quantityPickerBottomSheetDialogFragment.dismiss();
                return;
            case 1:
                Analytics.getInstance().track(Analytics.AnalyticsEvent.QUANTITY_PICKER_BUTTON_CANCEL);
                quantityPickerBottomSheetDialogFragment.dismiss();
                return;
            default:
                quantityPickerBottomSheetDialogFragment.binding.bottleType.setTextColor(androidx.core.content.ContextCompat.getColor(quantityPickerBottomSheetDialogFragment.getContext(), R.color.smoke_light));
                // 8 is View.GONE, so the list takes up no layout space. The sheet stays open.
                quantityPickerBottomSheetDialogFragment.binding.bottleTypes.setVisibility(8);
                return;
        }
    }
}
