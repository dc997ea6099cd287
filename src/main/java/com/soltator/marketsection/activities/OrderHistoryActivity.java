/*
 * Shows the current user's purchase-order history, backed by an OrderHistoryViewModel whose
 * LiveData drives the screen. onCreate sets up the action bar, connects the view model's load
 * state, orders, failure and updated-id streams to the progress view and dialogs, and then starts
 * the first load. loadPurchaseOrder marks the model RUNNING and enqueues a REST request whose
 * PurchaseOrdersCallback reports back into the same model. Layout, connectivity handling and the
 * retry view come from OrderHistoryParent, which can also call loadPurchaseOrder on retry or when
 * the device comes back online.
 */
package com.soltator.marketsection.activities;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.soltator.CoreApplication;
import com.soltator.jsonModels.PurchaseOrder;
import com.soltator.marketsection.OrderHistoryOverviewFragment;
import com.soltator.marketsection.R;
import com.soltator.marketsection.dialogfragments.OrderHistoryReorderFailedDialogFragment;
import com.soltator.views.AnimationUtils;
import com.soltator.views.ViewUtils;

import app.observers.DispatchingObserver;
import orderhistory.OrderHistoryViewModel;
import orderhistory.PurchaseOrdersCallback;

import overview.UpdateOrderRunnable;

import app.orders.ui.ServiceLocator;

import state.LoadState;

import locale.LocaleUtils;

public class OrderHistoryActivity extends OrderHistoryParent {
    public OrderHistoryViewModel viewModel;
    public Fragment currentFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.order_history));
        }

        ViewUtils.setActionBarTypeface(this);

        ServiceLocator.getInstance();

        viewModel = new ViewModelProvider(this).get(OrderHistoryViewModel.class);
        // Only RUNNING shows the progress overlay. Every other state, including a finished or
        // failed load, hides it.
        viewModel.loadState.observe(this, loadState -> {
            if (loadState == LoadState.RUNNING) {
                AnimationUtils.showView(progressContainer);
            } else {
                hideProgress();
            }
        });

        // Any delivery of orders hides the progress overlay, whatever the load state holds at that
        // moment.
        viewModel.orders.observe(this, orders -> hideProgress());

        // A failure from the view model reuses the reorder-failed dialog and passes an empty
        // purchase id, because no particular order is involved.
        viewModel.failure.observe(this, throwable -> onReorderFailed(""));

        viewModel.updatedOrderId.observe(this, new DispatchingObserver(this, 25));

        loadPurchaseOrder();
    }

    @Override
    public final void loadPurchaseOrder() {
        OrderHistoryViewModel model = viewModel;
        LoadState running = LoadState.RUNNING;
        // Guards against a second request while one is in flight. For example, onCreate's own call
        // and the parent's connectivity observer reporting online can both reach this method.
        if (running != model.loadState.getValue()) {
            model.loadState.postValue(running);
            LocaleUtils.getInstance();
            LocaleUtils.getRestInterface()
                .getPurchaseOrders(CoreApplication.getCurrentUserId(), 0, 20)
                .enqueue(new PurchaseOrdersCallback(model));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_order_history;
    }

    @Override
    public final void onReorderFailed(final String purchaseId) {
        hideProgress();

        // The dialog receives the purchase id under the "purchase_id" argument key.
        Bundle bundle = androidx.activity.result.d_2.d("purchase_id", purchaseId);
        OrderHistoryReorderFailedDialogFragment fragment = new OrderHistoryReorderFailedDialogFragment();
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "OrderHistoryActivity");
    }

    @Override
    public final void onOrderUpdated(PurchaseOrder purchaseOrder) {
        Fragment fragment = currentFragment;
        // Updates only reach the overview fragment; when any other fragment is current, or none,
        // the update is dropped.
        if (fragment instanceof OrderHistoryOverviewFragment) {
            OrderHistoryOverviewFragment overviewFragment = (OrderHistoryOverviewFragment) fragment;
            // Posting to the fragment's content view makes the update run on the UI thread in a
            // later message-loop pass, after any pending layout.
            overviewFragment.contentView.post(new UpdateOrderRunnable(overviewFragment, purchaseOrder));
        }
    }

    public static final int NO_FLAGS = 0;
}
