/*
 * Wishlist toggle handler for one vintage. Checking the box starts an adding WishlistTask and
 * records an analytics event. Unchecking looks up the current user's wishlisted UserVintage row
 * for the vintage in the greenDAO store and starts a removing WishlistTask with it. The entry
 * given to the constructor is the fallback when no row is found.
 */
package app.profile;

import android.widget.CompoundButton;

import analytics.Analytics;
import app.orders.ui.WishlistTask;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.UserVintageDao;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.fragments.VintageBaseFragment;
import database.AppHolder;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class WishlistCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final VintageBaseFragment fragment;
   public final Vintage vintage;
   public final UserVintage userVintage;

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      // Starts as the constructor's entry and is replaced only when the lookup below finds a row;
      // if both are null, unchecking starts no task.
      UserVintage userVintage = this.userVintage;
      if (checked) {
         new WishlistTask(this.vintage, this.fragment.screenData.origin, true).execute();
         Analytics.getInstance().track(Analytics.AnalyticsEvent.WINE_BUTTON_ADD_TO_WISHLIST);
      } else {
         // look up the user's wishlisted entry for this vintage before removing it
         QueryBuilder query = AppHolder.getUserVintageDao().queryBuilder();
         Property userIdProperty = UserVintageDao.Properties.User_id;
         // The user condition from c_2.k, the vintage condition from d_2.n and a non-null
         // Wishlisted_at are combined, so only rows still marked as wishlisted are counted.
         WhereCondition.PropertyCondition userCondition = androidx.preference.c_2.k(userIdProperty);
         WhereCondition[] conditions = new WhereCondition[2];
         Property vintageIdProperty = UserVintageDao.Properties.Vintage_id;
         conditions[0] = androidx.activity.result.d_2.n(this.vintage, vintageIdProperty);
         Property wishlistedAtProperty = UserVintageDao.Properties.Wishlisted_at;
         conditions[1] = wishlistedAtProperty.isNotNull();
         query.where(userCondition, conditions);
         // Counting first avoids a row fetch when nothing matches. The second query repeats the
         // same conditions with limit(1), so unique() sees at most one row and cannot fail on
         // duplicates.
         if (query.count() > 0L) {
            QueryBuilder firstQuery = AppHolder.getUserVintageDao().queryBuilder();
            WhereCondition.PropertyCondition firstUserCondition = androidx.preference.c_2.k(userIdProperty);
            WhereCondition[] firstConditions = {androidx.activity.result.d_2.n(this.vintage, vintageIdProperty), wishlistedAtProperty.isNotNull()};
            firstQuery.where(firstUserCondition, firstConditions);
            firstQuery.limit(1);
            userVintage = (UserVintage) firstQuery.unique();
         }
         if (userVintage != null) {
            new WishlistTask(userVintage).execute();
         }
      }

   }

   public WishlistCheckListener(VintageBaseFragment fragment, Vintage vintage, UserVintage userVintage) {
      this.fragment = fragment;
      this.vintage = vintage;
      this.userVintage = userVintage;
   }
}
