/*
 * Shared base for the order-history screens: subclasses supply the layout, the loading of orders,
 * the reorder-failed handling and the reaction to an updated order. onCreate inflates the subclass
 * layout, then uses connectivity to switch a ViewFlipper between child 0 (the content) and child 1
 * (the offline/retry view), reloading when the device comes back online. The base also cancels
 * orders over REST, turns reorder events into cart additions followed by opening the cart, and
 * lazily creates an OrderPresenter that onDestroy releases. EventBus registration lasts from
 * onStart to onStop, so subscriber methods here and in subclasses receive events only in that
 * window.
 */
package com.soltator.marketsection.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ViewFlipper;

import analytics.Analytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import callbacks.CancelOrderCallback;

import com.soltator.CoreApplication;
import com.soltator.activities.BaseActivity;
import com.soltator.databasemanager.othermodels.Address;
import com.soltator.dialogfragments.NotificationDialogFragment;
import com.soltator.jsonModels.ErrorResponse;
import com.soltator.jsonModels.PurchaseOrder;
import com.soltator.jsonModels.PurchaseOrderCancelBody;
import com.soltator.jsonModels.Status;
import com.soltator.marketsection.R;
import com.soltator.marketsection.dialogfragments.OrderHistoryCancelOrderDialogFragment;
import com.soltator.requestbodies.PostCartBody;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.views.AnimationUtils;

import app.orders.ui.PendingCartItems;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import messages.ReorderCheckEvent;
import messages.ReorderEvent;

import network.ConnectivityLiveData;
import network.NetworkUtils;

import org.greenrobot.eventbus.ThreadMode;

import presenter.ServiceImpl;

import services.OrderPresenter;

import session.UserSession;

import tasks.BackgroundTask;

import locale.LocaleUtils;

public abstract class OrderHistoryParent extends BaseActivity implements ServiceImpl, OrderHistoryCancelOrderDialogFragment.CancelOrderListener {
    /**
     * Shown by loads and by cancellation, hidden through hideProgress; it is looked up by id, so
     * every subclass layout needs a progressBarContainer.
     */
    public View progressContainer;
    public ViewFlipper viewFlipper;
    public OrderPresenter helper;
    public ConnectivityLiveData connectivityLiveData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getLayoutId runs inside the parent's onCreate, before the subclass's own onCreate body,
        // so it must not depend on state that the subclass sets there.
        setContentView(getLayoutId());
        connectivityLiveData = new ConnectivityLiveData(this);
        progressContainer = findViewById(R.id.progressBarContainer);
        viewFlipper = findViewById(R.id.viewflipper);

        // The subclass layout must also contain btnRetry and viewflipper, or these lookups fail. A
        // retry tap does nothing unless an active network exists.
        findViewById(R.id.btnRetry).setOnClickListener(view -> {
            if (connectivityLiveData.connectivityManager.getActiveNetwork() != null) {
                viewFlipper.setDisplayedChild(0);

                loadPurchaseOrder();
            }
        });

        // The starting child is chosen from the current network state before any LiveData update
        // arrives.
        if (connectivityLiveData.connectivityManager.getActiveNetwork() != null)
            viewFlipper.setDisplayedChild(0);
        else
            viewFlipper.setDisplayedChild(1);

        // Coming online reloads and switches back to child 0; going offline shows the retry view.
        connectivityLiveData.observe(this, isOnline -> {
            if (isOnline) {
                loadPurchaseOrder();
                // NO_STATE is 0, the same content child that the retry handler and the initial
                // check select.
                viewFlipper.setDisplayedChild(NO_STATE);
            } else
                viewFlipper.setDisplayedChild(1);
        });
    }

    /**
     * Can run several times in one screen's life: from the subclass's onCreate, from retry taps,
     * and from each online notification.
     */
    public abstract void loadPurchaseOrder();

    public abstract int getLayoutId();

    /**
     * Hide progress bar.
     */
    public final void hideProgress() {
        AnimationUtils.hideView(progressContainer);
    }

    public abstract void onReorderFailed(String purchaseId);

    /**
     * Called on the main thread by cancelOrder when an order can no longer be cancelled, so the
     * screen can show the server's current state.
     */
    public abstract void onOrderUpdated(PurchaseOrder purchaseOrder);

    /** Called from the reorder's background thread: the dialog goes up on the main thread. */
    public final void showReorderFailed() {
        runOnUiThread(() -> {
            hideProgress();
            NotificationDialogFragment.newInstance(
                    0,
                    getString(R.string.oops_error),
                    getString(R.string.order_history_reorder_failed)).show(getSupportFragmentManager(), "ReorderFail");
        });
    }

    /**
     * Static and without a thread switch: its callers here are Retrofit enqueue callbacks, which
     * Retrofit delivers on Android's main thread.
     */
    public static void showCancelFailed(OrderHistoryParent activity) {
        activity.hideProgress();
        NotificationDialogFragment.newInstance(
                0,
                activity.getString(R.string.oops_error),
                activity.getString(R.string.order_cancelled_failed)).show(activity.getSupportFragmentManager(), "CancelFail");
    }

    @Override
    public final void cancelOrder(String purchaseId) {
        // When offline, the no-connection notice appears and no progress overlay is shown.
        if (NetworkUtils.isConnected()) {
            AnimationUtils.showView(progressContainer);
            LocaleUtils.getInstance();
            // A fresh copy of the order is fetched first, so the New-status check uses the
            // server's state rather than what the list displayed.
            LocaleUtils.getRestInterface().getPurchaseOrder(purchaseId).enqueue(new Callback<PurchaseOrder>() {
                @Override public void onFailure(Call<PurchaseOrder> call, Throwable t) {
                    showCancelFailed(OrderHistoryParent.this);
                }

                @Override
                public void onResponse(Call<PurchaseOrder> call, Response<PurchaseOrder> response) {
                    PurchaseOrder purchaseOrder = response.body();
                    // A non-2xx response and a missing body both end as a cancel failure.
                    if (response.isSuccessful() && purchaseOrder != null) {
                        ExecutorService orderExecutor = Executors.newSingleThreadExecutor();
                        orderExecutor.execute(new BackgroundTask(16, purchaseOrder, null));
                        orderExecutor.shutdown();
                        // Only New orders are cancelled. Any other status gets an explanatory
                        // dialog and is passed to onOrderUpdated so the screen shows the fetched
                        // order.
                        if (purchaseOrder.status == Status.New) {
                            PurchaseOrderCancelBody body = new PurchaseOrderCancelBody();
                            body.status = Status.Cancelled;
                            body.cancellation_type_id = 7;
                            // The cancel token comes from the just-fetched order.
                            // CancelOrderCallback receives both the activity and that order.
                            android.support.v4.media.c_2.g().updatePurchaseOrder(purchaseOrder.id, purchaseOrder.tokens.Cancelled, body)
                                .enqueue(new CancelOrderCallback(OrderHistoryParent.this, purchaseOrder));
                        } else {
                            hideProgress();
                            NotificationDialogFragment.newInstance(
                                    0,
                                    getString(R.string.oops_error),
                                    getString(R.string.purchase_order_not_new)).show(getSupportFragmentManager(), "NotNew");
                            onOrderUpdated(purchaseOrder);
                        }
                    } else {
                        showCancelFailed(OrderHistoryParent.this);
                    }
                }
            });
        } else {
            CoreApplication.showNoConnection(this);
        }
    }

    /**
     * Created on first use; the same instance is then returned until onDestroy releases it.
     */
    @Override public final OrderPresenter getPresenter() {
        if (helper == null)
            helper = new OrderPresenter(this);

        return helper;
    }

    @Override
    public final void onDestroy() {
        if (helper != null)
            helper.destroy();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(ReorderEvent reorderData) {
        if (NetworkUtils.isConnected()) {
            // The country defaults to "us" when unset. An unset state preference passes null to
            // Address.getStateCode.
            String countryCode = CoreApplication.instance.getPreferences().getString("pref_key_country", "us");
            String stateCode = Address.getStateCode(
                    CoreApplication.instance.getPreferences().getString("pref_key_state", null),
                    getResources());

            String sid = UserSession.getSessionId();

            //-1 means that no item was added to a cart yet
            long shoppingCartId = -1;

            // Items are added one at a time, and each success overwrites shoppingCartId, so the
            // last successful response decides which cart opens. For example, with three items
            // where the first two return cart 55 and the third fails with not_enough_inventory,
            // cart 55 opens. If the third fails with any other error, the method returns without
            // opening a cart, even though two items were added.
            for (ReorderEvent.Item item : reorderData.available) {
                PostCartBody addItemToCardBody = new PostCartBody(
                        item.vintageId,
                        item.bottleCount,
                        item.priceId,
                        item.merchantId);
                try {
                    LocaleUtils.getInstance();
                    Response<CartBackend> response =
                            LocaleUtils.getRestInterface().
                                    addItemToCart(
                                        addItemToCardBody,
                                        countryCode,
                                        stateCode,
                                        sid,
                                        "Order History")
                                    .execute();

                    CartBackend cartBackend = response.body();
                    if (response.isSuccessful() && cartBackend != null) {
                        // Each successful cart response is stored before the next item is sent.
                        PendingCartItems.store(cartBackend);
                        shoppingCartId = cartBackend.id;

                        CoreApplication.instance.onItemAddedToCart(
                                addItemToCardBody.seen_vintage_id,
                                addItemToCardBody.bottle_count,
                                addItemToCardBody.price_id);
                    } else if (response.errorBody() != null) {
                        ErrorResponse errorResponse =
                                com.google.android.play.core.appupdate.d_2
                                        .I0(response);
                        // Only a not_enough_inventory error skips the item and lets the loop
                        // continue. An unreadable error body, a missing error or any other code
                        // aborts the whole reorder.
                        if (errorResponse == null
                                || errorResponse.getError() == null
                                || !"not_enough_inventory"
                                .equals(errorResponse.getError().getCode())) {
                            showReorderFailed();
                            return;
                        }
                    } else {
                        // A failed response with no error body also aborts.
                        showReorderFailed();
                        return;
                    }
                } catch (IOException e) {
                    // Network or I/O failures are logged and abort the reorder with the failure
                    // dialog.
                    Log.e("OrderHistoryParent", String.valueOf(e.getMessage()));
                    showReorderFailed();
                    return;
                }
            }

            // shoppingCartId is still -1 when the available list was empty or every item was
            // skipped for inventory; either case shows the failure dialog instead of opening a
            // cart.
            if (shoppingCartId != -1) {
                Analytics.getInstance().track(
                        Analytics.AnalyticsEvent.ORDER_HISTORY_REORDER_DONE,
                        new Serializable[]{
                                "Number of wines available", reorderData.available.size(),
                                "Number of wines not available", reorderData.unavailable.size()}
                );
                Intent intent = new Intent(this, app.ui.CartActivity.class);
                intent.putExtra("ARG_SHOPPING_CART_ID", shoppingCartId);
                // The unavailable list is attached only when it has entries.
                if (!reorderData.unavailable.isEmpty()) {
                    intent.putExtra("unavailable_vintages", reorderData.unavailable);
                }
                startActivity(intent);

                // Progress is hidden on the UI thread after the cart screen has been started.
                runOnUiThread(this::hideProgress);
            } else {
                showReorderFailed();
            }
        } else {
            // Both the overlay change and the notice need the UI thread, because this handler runs
            // in the background.
            runOnUiThread(() -> {
                hideProgress();
                CoreApplication.showNoConnection(this);
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReorderCheckEvent message) {
        // When hasInventory is true, the subclass's onReorderFailed handles the event with its
        // purchase id. Otherwise a not-available dialog is shown here.
        if (message.hasInventory) {
            onReorderFailed(message.purchaseId);
        } else {
            hideProgress();
            NotificationDialogFragment.newInstance(
                    0,
                    getString(R.string.not_available),
                    getString(R.string.purchase_order_reorder_no_inventory)).show(getSupportFragmentManager(), "NotNew");
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home button behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public final void onStart() {
        super.onStart();

        // register scans the runtime class, so subscriber methods declared in subclasses, such as
        // the details screen's, are registered here too.
        EventBus.getDefault().register(this);
    }

    @Override public final void onStop() {
        super.onStop();

        // Events posted after onStop are not delivered to this activity, including reorder events
        // that arrive while it is in the background.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Used as the flipper's content child index.
     */
    public static final int NO_STATE = 0;
}
