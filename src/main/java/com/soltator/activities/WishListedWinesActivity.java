/*
 * Fills the shared user-list screen with one user's wish list. The title and adapter come from
 * these overrides, and load asks the API for userId()'s wish list and passes a successful body to
 * show.
 */
package com.soltator.activities;

import com.soltator.restmanager.models.UserVintageUnifiedBackend;

import java.util.List;

import adapters.UserListAdapterBase;
import app.ui2.UserVintageAdapter;
import locale.LocaleUtils;

import soltator.web.app.R;

/** A user's wish list (extra arg_user_id); a row opens the wine page. */
public class WishListedWinesActivity extends UserWinesActivity {
    @Override
    protected int titleRes() {
        return R.string.wishlist;
    }

    @Override
    protected UserListAdapterBase createAdapter() {
        // The adapter gets the same user id as the request, and the wishlist label.
        return new UserVintageAdapter(this, null, userId(), getString(R.string.wishlist));
    }

    @Override
    protected void load() {
        // A failed call, or one with an empty body, goes to ListCallback's error toast instead of
        // onList.
        LocaleUtils.getApi().getWishlist(userId()).enqueue(new ListCallback<UserVintageUnifiedBackend>() {
            @Override
            protected void onList(List<UserVintageUnifiedBackend> list) {
                show(list);
            }
        });
    }
}
