/*
 * Takes a snapshot of the pending cart ids when scheduled, then sends the code to each of those
 * carts in turn.
 */
package com.soltator.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.soltator.requestbodies.PutCartBody;
import com.soltator.restmanager.models.CartBackend;

import app.orders.ui.PendingCartItems;
import locale.LocaleUtils;

/** Puts a voucher code on each of the user's pending carts. */
public class UpdateCartCouponCodeWorker extends ConnectedWorker {
    public UpdateCartCouponCodeWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    public static void schedule(String couponCode) {
        long[] cartIds;
        // The ids are copied while holding the lock on PendingCartItems.class; carts added after
        // scheduling are not included.
        synchronized (PendingCartItems.class) {
            cartIds = PendingCartItems.carts.stream().mapToLong(cart -> cart.id).toArray();
        }
        enqueue(new Data.Builder().putString("coupon_code", couponCode).putLongArray("cart_ids", cartIds).build(), UpdateCartCouponCodeWorker.class, "queue_carts");
    }

    @NonNull
    @Override
    public Result doWork() {
        String code = getInputData().getString("coupon_code");
        long[] cartIds = getInputData().getLongArray("cart_ids");
        Result result = Result.success();
        // Every cart is tried even after one fails. The result is that of the last cart whose call
        // did not succeed: for carts A, B and C where B retries and C fails, the result is
        // failure. A retry sends the code to every cart again.
        for (long cartId : cartIds == null ? new long[0] : cartIds) {
            Result one = call(LocaleUtils.getApi().updateCart(cartId, new PutCartBody(code, null, null, null, null, null, null), null, null));
            if (!one.equals(Result.success())) {
                result = one;
            }
        }
        return result;
    }
}
