package app.market.sections;

import androidx.fragment.app.FragmentActivity;

import com.soltator.marketsection.R;

import env.Environment;
import viewtypes.ItemViewType;
import app.orders.ui.FeatureFlag;

public final class SuperCardWorthTastingAgainSection extends BaseSuperCardSection {
  public SuperCardWorthTastingAgainSection(Environment env, FragmentActivity activity, boolean bottomSection) {
    super(env, activity, bottomSection);
  }

  @Override
  public ItemViewType getViewType() {
    return ItemViewType.SUPER_CARD_WORTH_TASTING_AGAIN;
  }

  @Override
  public String getHeadline() {
    // With the flag on, the headline is a fixed English string split over two lines instead of the
    // localized resource.
    return isEnabled(FeatureFlag.worth_tasting_again)
        ? "Your highest-rated wines\nReady to buy again"
        : activity.getString(R.string.supercard_headline_worth_tasting_again);
  }

  @Override
  public String getTitle() {
    return activity.getString(R.string.supercard_title_worth_tasting_again);
  }
}
