/*
 * Opens the mixed case a user tapped in a mixed cases band, after recording the interaction and an
 * analytics event describing the case and the preference behind the band. It keeps the view holder
 * rather than an item, so the item is looked up from the holder's position at click time.
 */
package app.market.sections;

import android.content.Intent;
import android.view.View;

import analytics.Analytics;
import com.soltator.SingleClickListener;
import com.soltator.marketsection.activities.MixedCaseActivity;
import com.soltator.restmanager.jsonModels.MixedCase;

import app.orders.ui.SmartOrderHelper;
import viewtypes.ItemViewType;
import adapters.MixedCasesAdapter;

public final class MixedCasesClickListener extends SingleClickListener {
  public final MixedCasesSection section;
  public final MixedCasesAdapter.MixedCaseHolder holder;

  public MixedCasesClickListener(MixedCasesSection section, MixedCasesAdapter.MixedCaseHolder holder) {
    this.section = section;
    this.holder = holder;
  }

  @Override
  public void onSingleClick(View v) {
    SmartOrderHelper.Interaction.WHAT_IS_IN_THE_CASE_BUTTON_TAPPED.applyTo(ItemViewType.MIXED_CASES, section.environment);
    // Read at click time so the lookup follows the holder's current place; the layout maps that
    // adapter position to a position in the section's data before getItem.
    int position = holder.getAdapterPosition();
    MixedCasesSection.MixedCaseItem h = (MixedCasesSection.MixedCaseItem) section.getItem(section.layout.getDataPosition(position));
    MixedCase mixedCase = h.mixedCase;
    // The event carries the preference's type name, its type label paired with the preference
    // object id, and the case's merchant, price, rating and free-shipping details.
    Analytics.getInstance().track(Analytics.AnalyticsEvent.MARKET_ACTION_BAND, "Band type", section.getName(),
        "Action", "Open", "Type", MixedCasesSection.getTypeName(section.preference.objectTypeId), MixedCasesSection.getTypeLabel(section.preference.objectTypeId), section.preference.objectId,
        "merchant_id", mixedCase.merchantId, "total_price", mixedCase.totalPrice, "average_rating", mixedCase.averageRating, "qualify_free_shipping", mixedCase.qualifyFreeShipping);
    Intent i = new Intent(section.activity, MixedCaseActivity.class);
    // Only the case itself is passed, with no source extras.
    i.putExtra("mixed_case", mixedCase);
    section.activity.startActivity(i);
  }
}
