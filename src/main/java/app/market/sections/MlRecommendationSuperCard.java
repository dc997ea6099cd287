/*
 * Super card of the ML recommendation type. Its title and subtitle are both fixed localized
 * strings.
 */
package app.market.sections;

import androidx.fragment.app.FragmentActivity;

import com.soltator.marketsection.R;

import host.SectionHost;
import viewtypes.ItemViewType;

public final class MlRecommendationSuperCard extends SuperCardSection {
    public MlRecommendationSuperCard(SectionHost host, FragmentActivity fragmentActivity, boolean z) {
        super(host, fragmentActivity, z);
    }

    @Override
    public final ItemViewType getSectionType() {
        // SuperCardVintageClickListener also passes this type to SmartOrderHelper when a wine on
        // the card is tapped.
        return ItemViewType.SUPER_CARD_ML_RECOMMENDATION;
    }

    @Override
    public final String getTitle() {
        return this.activity.getString(R.string.supercard_title_ml_recommendation);
    }

    @Override
    public final String getSubtitle() {
        return this.activity.getString(R.string.supercard_headline_ml_recommendation);
    }
}
