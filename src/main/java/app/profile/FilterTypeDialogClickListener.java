/*
 * Dialog button listener that applies one chosen filter option and records the choice in
 * analytics. It keeps the position, option and callback given at construction. On a click it
 * passes them, with the fragment's currently selected filter, to the callback. It then tracks an
 * event with the filter's name and the option's value.
 */
package app.profile;

import android.content.DialogInterface;

import com.soltator.activities.FilterSelectActivity;
import com.soltator.fragments.FilterTypeFragment;

import analytics.Analytics;

public final class FilterTypeDialogClickListener implements DialogInterface.OnClickListener {
   public final FilterTypeFragment.Callback filterTypeCallback;
   public final int position;
   public final FilterSelectActivity.Option filterSelectCallback;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      FilterTypeFragment.Callback callback = this.filterTypeCallback;
      int selectedPosition = this.position;
      FilterSelectActivity.Option option = this.filterSelectCallback;
      callback.onFilterSelected(selectedPosition, option, callback.fragment.selectedFilter);
      // The selected filter is read again after onFilterSelected, so the event carries whatever
      // filter the callback left selected.
      Analytics.get().track(Analytics.AnalyticsEvent.FULL_FILTERS_LIST_BUTTON_ZERO_MODAL, "Event type", "Continue", "Filter", callback.fragment.selectedFilter.name, "Value", option.value);
   }

   public FilterTypeDialogClickListener(int position, FilterSelectActivity.Option filterSelectCallback, FilterTypeFragment.Callback filterTypeCallback) {
      this.filterTypeCallback = filterTypeCallback;
      this.position = position;
      this.filterSelectCallback = filterSelectCallback;
   }
}
