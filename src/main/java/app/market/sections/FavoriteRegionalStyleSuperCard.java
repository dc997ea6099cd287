/*
 * Super card for the favourite regional style. Its subtitle names the wine style stored in the
 * first card item's metadata.
 */
package app.market.sections;

import androidx.fragment.app.FragmentActivity;

import com.soltator.marketsection.R;

import app.orders.ui.FeatureFlag;
import host.SectionHost;
import viewtypes.ItemViewType;

public final class FavoriteRegionalStyleSuperCard extends SuperCardSection {
    public FavoriteRegionalStyleSuperCard(SectionHost host, FragmentActivity fragmentActivity, boolean z) {
        super(host, fragmentActivity, z);
    }

    @Override
    public final ItemViewType getSectionType() {
        return ItemViewType.SUPER_CARD_FAVORITE_REGIONAL_STYLE;
    }

    @Override
    public final String getTitle() {
        return this.activity.getString(R.string.supercard_title_favourite_regional_style);
    }

    @Override
    public final String getSubtitle() {
        // Returns an empty subtitle when the first item has no metadata or no wine style.
        SuperCardItem item = (SuperCardItem) getItem(0);
        if (item.metadata == null || item.metadata.wine_style == null) {
            return "";
        }
        // With the favorite_regional_style flag on, a fixed two-line English text is used.
        // Otherwise the style name is put into the localized string resource.
        if (isEnabled(FeatureFlag.favorite_regional_style)) {
            return String.format("More of what you like\nTop rated %s", new Object[]{item.metadata.wine_style.getName()});
        }
        return this.activity.getString(R.string.supercard_headline_favourite_regional_style, new Object[]{item.metadata.wine_style.getName()});
    }
}
