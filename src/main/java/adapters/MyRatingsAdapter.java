/*
 * Lists the user's rated wines through the base user-list adapter. It adds a visible edit-review
 * button to every row, and taps on that button go through ClickActionListener 9 with this adapter
 * and the row's holder.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.UserVintageDao;
import com.soltator.restmanager.models.UserVintageUnifiedBackend;

import app.click.ClickActionListener;
import database.AppHolder;
import org.greenrobot.greendao.query.QueryBuilder;

/** The signed-in user's rated wines, each with an edit-review button. */
public class MyRatingsAdapter extends UserListAdapterBase {
    public MyRatingsAdapter(Activity activity, Fragment fragment, long userId, String listName) {
        super(activity, fragment, userId, listName);
    }

    @Override
    public UserVintageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UserVintageViewHolder holder = super.onCreateViewHolder(parent, viewType);
        holder.editReviewButton.setVisibility(View.VISIBLE);
        holder.editReviewButton.setOnClickListener(new ClickActionListener(9, this, holder));
        return holder;
    }

    /** The stored wine of the row, by the entry's vintage. */
    public static UserVintage getUserVintage(UserVintageViewHolder holder) {
        UserVintageUnifiedBackend entry = (UserVintageUnifiedBackend) holder.itemView.getTag();
        QueryBuilder<UserVintage> query = AppHolder.getUserVintageDao().queryBuilder();
        query.where(UserVintageDao.Properties.Vintage_id.eq(entry.vintage.getId()));
        return query.limit(1).unique();
    }
}
