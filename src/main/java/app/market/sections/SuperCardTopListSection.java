/*
 * Super card for the top wine in the user's area; its title names the saved US state, or the
 * country itself for any other country.
 */
package app.market.sections;

import androidx.fragment.app.FragmentActivity;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.othermodels.Address;
import com.soltator.marketsection.R;

import java.util.Locale;

import host.SectionHost;
import viewtypes.ItemViewType;
import locale.LocaleProvider;

public final class SuperCardTopListSection extends SuperCardSection {
  public SuperCardTopListSection(SectionHost env, FragmentActivity activity, boolean bottomSection) {
    super(env, activity, bottomSection);
  }

  @Override
  public ItemViewType getSectionType() {
    return ItemViewType.SUPER_CARD_TOPLIST;
  }

  @Override
  public String getSubtitle() {
    return activity.getString(R.string.supercard_headline_number_one_wine);
  }

  @Override
  public String getTitle() {
    // An unset country yields an empty code, which does not match "us" and leads to an empty
    // display country below.
    String code = CoreApplication.instance.getSharedPref().getString("pref_key_country", "");

    if ("us".equals(code)) {
      String stateCode = CoreApplication.instance.getSharedPref().getString("pref_key_state", "");
      return Address.getStateName(stateCode, activity.getResources());
    } else {
      // getDisplayCountry() with no arguments names the country in the default locale, so code
      // "fr" gives "France" under an English default.
      Locale locale = new Locale(LocaleProvider.getInstance().getLocale().getLanguage(), code);
      return locale.getDisplayCountry();
    }
  }
}
