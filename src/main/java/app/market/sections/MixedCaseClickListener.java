/*
 * Handles taps on the merchandizing mixed case card: it records the interaction and an analytics
 * action carrying the campaign id. It then starts MixedCaseActivity with the loaded case, the card
 * background and source labels as extras.
 */
package app.market.sections;

import android.content.Intent;
import android.view.View;

import analytics.Analytics;
import com.soltator.SingleClickListener;
import com.soltator.marketsection.activities.MixedCaseActivity;
import com.soltator.restmanager.jsonModels.MerchandizingCampaign;

import app.orders.ui.SmartOrderHelper;
import viewtypes.ItemViewType;

public final class MixedCaseClickListener extends SingleClickListener {
  public final MerchandizingMixedCaseSection section;
  public final MerchandizingCampaign campaign;

  public MixedCaseClickListener(MerchandizingMixedCaseSection section, MerchandizingCampaign campaign) {
    this.section = section;
    this.campaign = campaign;
  }

  @Override
  public void onSingleClick(View v) {
    SmartOrderHelper.Interaction.WHAT_IS_IN_THE_CASE_BUTTON_TAPPED.applyTo(ItemViewType.MERCHANDIZING_MIXED_CASE, section.source);
    // The listener is only attached when a mixed case loaded.
    Analytics.getInstance().track(Analytics.AnalyticsEvent.MARKET_ACTION_BAND, "Band type", section.getAnalyticsName(),
        "Action", "Open", "Id", campaign.config.campaignId);
    Intent intent = new Intent(section.activity, MixedCaseActivity.class);
    // The source extra carries the campaign id, so id 12 gives "merch-mixed-case-12", while
    // mixed_case_source keeps the bare label.
    intent.putExtra("source",
        "merch-mixed-case-" + campaign.config.campaignId);
    intent.putExtra("mixed_case", campaign.loadedMixedCase);
    intent.putExtra("mixed_case_background", campaign.cardBackgroundImage);
    intent.putExtra("mixed_case_source", "merch-mixed-case");
    section.activity.startActivity(intent);
  }
}
