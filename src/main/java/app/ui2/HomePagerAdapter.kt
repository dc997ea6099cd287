/*
 * Supplies the four pages of a ViewPager2 home screen: merchandizing or top lists, wine explorer,
 * home feed and profile. The first page is chosen from market settings when its fragment is
 * created and carries topShopItem as a serializable argument.
 */
package app.ui2

import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.soltator.fragments.HomeFeedFragment
import com.soltator.fragments.ProfileFragment
import com.soltator.fragments.TopListsFragment
import com.soltator.marketsection.MerchandizingFragment
import com.soltator.wineexplorer.fragments.WineExplorerFragment
import market.MarketSettingsProvider
import app.hilt.fragment.ShopItem

class HomePagerAdapter(
  fragmentActivity: FragmentActivity,
  val sharedPreferences: SharedPreferences
) :
  FragmentStateAdapter(fragmentActivity) {

  /**
   * Read only when the first page's fragment is being created.
   */
  var topShopItem: ShopItem? = null

  override fun createFragment(position: Int): Fragment {
    return when (position) {
      0 -> merchandizingOrTopLists()
      1 -> WineExplorerFragment()
      2 -> HomeFeedFragment()
      3 -> ProfileFragment()
      else -> merchandizingOrTopLists()
    }
  }

  private fun merchandizingOrTopLists(): Fragment {
    val marketSettings = MarketSettingsProvider.currentSettings()
    // Either flag selects the merchandizing page; with both false the top lists page is used.
    return if (marketSettings.has_vc || marketSettings.has_deals) {
      val bundle = Bundle()
      bundle.putSerializable("top_shop_item", topShopItem)
      val fragment = MerchandizingFragment()
      fragment.arguments = bundle
      fragment
    } else {
      TopListsFragment()
    }
  }

  /**
   * Fixed at four, matching positions 0 to 3 in createFragment.
   */
  override fun getItemCount(): Int = 4
}
