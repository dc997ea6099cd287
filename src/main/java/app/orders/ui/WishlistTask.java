/*
 * Sets or clears the wish-list date on one user vintage row on a background thread. After saving
 * the row, it schedules AddToWishlistWorker when adding, then posts a WishlistUpdatedEvent. The
 * add constructor looks up the user's row for the vintage, or creates one, while the remove
 * constructor works on the row it is given. All tasks share one single-threaded executor, so they
 * run one at a time in the order they were submitted.
 */
package app.orders.ui;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.UserVintageDao;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.workers.AddToWishlistWorker;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.events.WishlistUpdatedEvent;
import database.AppHolder;

/** Puts a vintage on the user's wish list (stored, then sent), or takes a user vintage off it; runs in the background. */
public final class WishlistTask {
    /**
     * Static, so it is shared by every task; with a single thread, a remove cannot overtake an
     * earlier add of the same row.
     */
    static final Executor executor = Executors.newSingleThreadExecutor();
    public final UserVintage userVintage;
    public final Vintage vintage;
    public final Long wishListId;
    public final boolean add;

    public WishlistTask(UserVintage userVintage) {
        this(userVintage, null, null, false);
    }

    public WishlistTask(Vintage vintage, Long wishListId, boolean add) {
        this(null, vintage, wishListId, add);
    }

    private WishlistTask(UserVintage userVintage, Vintage vintage, Long wishListId, boolean add) {
        this.userVintage = userVintage;
        this.vintage = vintage;
        this.wishListId = wishListId;
        this.add = add;
    }

    public void execute() {
        executor.execute(this::run);
    }

    void run() {
        UserVintage row = userVintage;
        if (add) {
            List<UserVintage> rows = AppHolder.getUserVintageDao().queryBuilder().where(UserVintageDao.Properties.User_id.eq(CoreApplication.getCurrentUserId()),
                    UserVintageDao.Properties.Vintage_id.eq(vintage.getId())).list();
            // When the user has several rows for the vintage the first one listed is used; with
            // none, a new row is made for the vintage id.
            row = rows.isEmpty() ? UserVintages.create(vintage.getId()) : rows.get(0);
            row.setWishlisted_at(new Date());
        } else {
            // The remove path clears the date on the row passed to the constructor, so the task
            // must have been built with a user vintage.
            row.setWishlisted_at(null);
        }
        AppHolder.getUserVintageDao().update(row);
        if (add) {
            AddToWishlistWorker.schedule(row);
        }
        // The event carries the row's local id, so listeners can find the changed row.
        org.greenrobot.eventbus.EventBus.getDefault().post(new WishlistUpdatedEvent(row.getLocal_id()));
    }
}
