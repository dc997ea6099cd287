/*
 * Super card for wines worth tasting again. A feature flag picks between a fixed two-line English
 * subtitle and the localized resource headline, while the title always comes from resources.
 */
package app.market.sections;

import androidx.fragment.app.FragmentActivity;

import com.soltator.marketsection.R;

import host.SectionHost;
import viewtypes.ItemViewType;
import app.orders.ui.FeatureFlag;

public final class SuperCardWorthTastingAgainSection extends SuperCardSection {
  public SuperCardWorthTastingAgainSection(SectionHost env, FragmentActivity activity, boolean bottomSection) {
    super(env, activity, bottomSection);
  }

  @Override
  public ItemViewType getSectionType() {
    return ItemViewType.SUPER_CARD_WORTH_TASTING_AGAIN;
  }

  @Override
  public String getSubtitle() {
    return isEnabled(FeatureFlag.worth_tasting_again)
        ? "Your highest-rated wines\nReady to buy again"
        : activity.getString(R.string.supercard_headline_worth_tasting_again);
  }

  @Override
  public String getTitle() {
    return activity.getString(R.string.supercard_title_worth_tasting_again);
  }
}
