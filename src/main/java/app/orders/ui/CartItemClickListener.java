/*
 * Handles a tap on a cart item by turning a shared dialog into a remove-or-move-to-wishlist
 * prompt. onClick assigns one listener to both buttons, hides the wishlist button in one case, and
 * shows the dialog. The button listener may first stamp local wishlist rows. It then deletes the
 * cart item through the API when a callback exists, or hands the vintage id to removeListener when
 * it does not. Both paths end by dismissing the dialog.
 */
package app.orders.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import locale.LocaleUtils;
import database.AppHolder;
import app.events.WishlistUpdatedEvent;
import network.NetworkUtils;
import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.UserVintageDao;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.restmanager.models.CartItemBackend;
import com.soltator.views.R;
import com.soltator.workers.AddToWishlistWorker;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class CartItemClickListener implements View.OnClickListener {

    /**
     * When non-null, removal goes through the cart API. When null, removeListener takes over and
     * the offline check is skipped.
     */
    public final CartItemActions.CartCallback callback;
    public final long vintageId;
    public final FragmentActivity activity;
    public final CartBackend cart;
    public final CartItemBackend cartItem;
    public final CartItemActions.RemoveListener removeListener;
    public final androidx.appcompat.app.AlertDialog dialog;

    public CartItemClickListener(CartItemActions.CartCallback callback, long vintageId, FragmentActivity activity, CartBackend cart, CartItemBackend cartItem, CartItemActions.RemoveListener removeListener, androidx.appcompat.app.AlertDialog dialog) {
        this.callback = callback;
        this.vintageId = vintageId;
        this.activity = activity;
        this.cart = cart;
        this.cartItem = cartItem;
        this.removeListener = removeListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // Offline with a callback: show a message and leave the dialog open without
                // acting.
                if (!NetworkUtils.isOnline() && callback != null) {
                    CoreApplication.showNoConnectionMessage(activity);
                    return;
                }
                // Ends up true only for the Remove button (-1); the wishlist button (-2) and any
                // other value give false. This flag is passed to DeleteCartItemCallback.
                boolean isWishlist = true;
                if (which != -2) {
                    if (which != -1) {
                        isWishlist = false;
                    }
                } else {
                    // Wishlist button: stamp every matching UserVintage row for this vintage with
                    // the current time, and use the first row as the one to sync.
                    UserVintage uv = null;
                    QueryBuilder query = AppHolder.getUserVintageDao().queryBuilder();
                    WhereCondition userCondition = androidx.preference.c_2.k(UserVintageDao.Properties.User_id);
                    WhereCondition[] conditions = {UserVintageDao.Properties.Vintage_id.eq(vintageId)};
                    query.where(userCondition, conditions);
                    List<UserVintage> list = query.list();

                    if (!list.isEmpty()) {
                        Iterator<UserVintage> it = list.iterator();
                        while (it.hasNext()) {
                            UserVintage u = it.next();
                            u.setWishlisted_at(new Date());
                            u.update();
                        }
                        uv = list.get(0);
                    }
                    // No local row yet: create one, stamp it, and announce it with a
                    // WishlistUpdatedEvent. Existing rows get no event.
                    if (uv == null) {
                        uv = UserVintages.create(vintageId);
                        uv.setWishlisted_at(new Date());
                        uv.update();
                        org.greenrobot.eventbus.EventBus.getDefault().post(new WishlistUpdatedEvent(uv.getLocal_id()));
                    }

                    // Schedules the background wishlist sync for the chosen row, whether it was
                    // found or created.
                    AddToWishlistWorker.schedule(uv);
                    isWishlist = false;
                }

                if (callback != null) {
                    FragmentActivity act = activity;
                    CartBackend cart2 = cart;
                    CartItemBackend cartItem2 = cartItem;

                    // The callback is told first, then the delete is enqueued; its outcome is
                    // reported through DeleteCartItemCallback.
                    callback.onRemoveStarted();
                    LocaleUtils.getInstance();
                    LocaleUtils.getApi().deleteCartItem(cart2.id, cartItem2.id).enqueue(new DeleteCartItemCallback(act, callback, isWishlist));

                } else {
                    // No callback: the owner removes the item itself, using the vintage id.
                    removeListener.onRemove(vintageId);
                }
                dialog.dismiss();
            }
        };

        String removeText = this.activity.getString(R.string.remove);
        // Both buttons share clickListener and are told apart by the which value: -1 is Remove, -2
        // is Move to wishlist.
        dialog.setButton(-1, removeText, clickListener);

        String wishlistText = this.activity.getString(R.string.move_to_wishlist);
        this.dialog.setButton(-2, wishlistText, clickListener);

        QueryBuilder query = AppHolder.getUserVintageDao().queryBuilder();
        WhereCondition userCondition = androidx.preference.c_2.k(UserVintageDao.Properties.User_id);
        WhereCondition[] conditions = {UserVintageDao.Properties.Vintage_id.eq(this.vintageId)};
        query.where(userCondition, conditions);
        List<UserVintage> list = query.list();

        // Wishlist button visibility is 8 (View.GONE) when a row for this vintage exists and its
        // wishlisted_at is null. Otherwise it is 0 (View.VISIBLE), which includes the case where
        // no row exists.
        int isHidden = 0;
        if (!(list == null || list.isEmpty()) && ((UserVintage) list.get(0)).getWishlisted_at() == null) {
            isHidden = 8;
        }
        int finalIsHidden = isHidden;

        // If the dialog is already showing, the buttons are re-bound but the visibility listener
        // is not installed and show is not called again.
        if (!dialog.isShowing()) {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public final void onShow(DialogInterface dialog) {
                    // Set in onShow because AlertDialog buttons are only available once the dialog
                    // has been shown.
                    CartItemClickListener.this.dialog.getButton(-2).setVisibility(finalIsHidden);
                }
            });
            dialog.show();
        }
    }
}
