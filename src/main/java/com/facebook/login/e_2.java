package com.facebook.login;

import app.orders.ui.AsyncHelper;
import checkoutflow.CartMutationHelper;

import com.soltator.databasemanager.models.UserRelationship;
import com.soltator.workers.SendFriendActionWorker;

import database.AppHolder;
import friends.FriendListModel;

import com.soltator.restmanager.models.CartBackend;

import ordersummary.CheckoutReviewOrderActivity;

import payment.CheckoutAction;

/**
 * The app's R8-merged callbacks, parked in this package; {@code kind} picks one: 3 unfollows a user of
 * the find-friends list (stored and sent), 4 is the checkout's cart callback.
 */
public final class e_2 implements CartMutationHelper.CartCallback, AsyncHelper.ApiListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public e_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onSuccess() {
        UserRelationship relationship = (UserRelationship) target;
        relationship.setIs_followed_by_me(false);
        AppHolder.getDaoSession().getUserRelationshipDao().insertOrReplace(relationship);
        SendFriendActionWorker.enqueue(((FriendListModel.FriendItem) argument).getId(), SendFriendActionWorker.Action.UNFOLLOW);
    }

    @Override
    public void onCartReady(CartBackend cart) {
        switch (kind) {
            case 4: {
                // The checkout button: the chosen action builds the order, which comes back as ready.
                CheckoutReviewOrderActivity activity = (CheckoutReviewOrderActivity) target;
                ((CheckoutAction) argument).start(activity, activity.createPurchaseOrderBody(), new CheckoutReviewOrderActivity.PurchaseOrderListener(activity));
                return;
            }
            default:
                throw new IllegalStateException("no cart callback " + kind);
        }
    }
}
