/*
 * Super card of the number-one-wine type, whose title is a region name read from saved
 * preferences.
 */
package app.market.sections;

import androidx.fragment.app.FragmentActivity;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.othermodels.Address;
import com.soltator.marketsection.R;

import java.util.Locale;

import host.SectionHost;
import locale.LocaleProvider;
import viewtypes.ItemViewType;

public final class NumberOneWineSuperCard extends SuperCardSection {
    public NumberOneWineSuperCard(SectionHost host, FragmentActivity fragmentActivity, boolean z) {
        super(host, fragmentActivity, z);
    }

    @Override
    public final ItemViewType getSectionType() {
        return ItemViewType.SUPER_CARD_NUMBER_ONE_WINE;
    }

    @Override
    public final String getTitle() {
        // Uses the country code stored in preferences, which is empty when none is saved. Outside
        // the US the code is shown as a country name in the app's current language, so "fr" with
        // English gives "France". An empty code gives an empty title.
        String string = CoreApplication.instance.getPreferences().getString("pref_key_country", "");
        // In the US the state name is shown instead of the country name
        return "us".equals(string) ? Address.getStateName(CoreApplication.instance.getPreferences().getString("pref_key_state", ""), this.activity.getResources()) : new Locale(LocaleProvider.getInstance().getLocale().getLanguage(), string).getDisplayCountry();
    }

    @Override
    public final String getSubtitle() {
        return this.activity.getString(R.string.supercard_headline_number_one_wine);
    }
}
