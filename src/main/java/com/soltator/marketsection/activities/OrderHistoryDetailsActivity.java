/*
 * Shows the details of one purchase order, taken from the "purchase_id" intent extra. onCreate
 * closes the screen when that extra is missing; otherwise it finds the views and calls
 * loadPurchaseOrder. loadPurchaseOrder fetches the order and, on success, records analytics,
 * starts a background task, requests shipments, binds the header through showOrder and fills the
 * item list. onOrderUpdated rebinds the header and returns the new order to the caller as the
 * activity result, and EventBus events for this same order rebind the header and can refresh the
 * items.
 */
package com.soltator.marketsection.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import adapters.OrderItemsAdapter;

import analytics.Analytics;

import org.greenrobot.eventbus.Subscribe;

import com.soltator.dialogfragments.NotificationDialogFragment;
import com.soltator.jsonModels.PurchaseOrder;
import com.soltator.marketsection.R;
import com.soltator.views.AnimationUtils;
import com.soltator.views.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import messages.StylesTabAdapter;

import network.NetworkUtils;

import orders.PurchaseOrderUtils;
import orders.ShipmentsCallback;

import org.greenrobot.eventbus.ThreadMode;

import tasks.BackgroundTask;

import ui.HeaderMode;

import locale.LocaleUtils;

public class OrderHistoryDetailsActivity extends OrderHistoryParent {

	/**
	 * Set by a successful load and by onOrderUpdated. The event handler reads it only after the
	 * adapter exists, which happens after a successful load has assigned it.
	 */
	public PurchaseOrder purchaseOrder;
	public RecyclerView recyclerView;
	public View detailsContainer;
	public String purchaseId;
	public OrderItemsAdapter adapter;
	public ActionBar actionBar;

	@Override public final int getLayoutId() {
		return R.layout.activity_order_history_details;
	}

	@Override public final void loadPurchaseOrder() {
		//Network check
		if (NetworkUtils.isConnected()) {
			// INVISIBLE rather than GONE keeps the layout's space while the progress overlay is
			// shown.
			detailsContainer.setVisibility(View.INVISIBLE);
			AnimationUtils.showView(progressContainer);
			LocaleUtils.getInstance();
			LocaleUtils.getRestInterface().getPurchaseOrder(purchaseId).enqueue(new Callback<PurchaseOrder>() {
				@Override public void onFailure(Call<PurchaseOrder> call, Throwable t) {
					// A transport failure closes the screen instead of showing an error.
					supportFinishAfterTransition();
				}

				@Override public void onResponse(Call<PurchaseOrder> call, Response<PurchaseOrder> response) {
					if (!response.isSuccessful()) {
						// A non-2xx response also closes the screen. The return keeps the code
						// below from using a missing body.
						supportFinishAfterTransition();
						return;
					}
					purchaseOrder = response.body();

					Analytics analytics = Analytics.getInstance();
					// An order with a null item list is reported as 0 items.
					analytics.track(
							Analytics.AnalyticsEvent.ORDER_HISTORY_ORDERS_SHOW,
							new Serializable[]{
									"Screen", "Order Page",
									"Order id", purchaseOrder.id,
									"Number of orders", purchaseOrder.items != null ? purchaseOrder.items.size() : 0});

					// A single-thread executor runs the one task off the main thread. shutdown
					// lets that task finish but accepts no more, so the thread ends once the task
					// completes.
					ExecutorService orderExecutor = Executors.newSingleThreadExecutor();
					orderExecutor.execute(new BackgroundTask(16, purchaseOrder, null));
					orderExecutor.shutdown();

					//Get shipments
					PurchaseOrder shipmentsOrder = purchaseOrder;
					// The shipments request uses a local reference, so its callback stays tied to
					// this order even if onOrderUpdated later replaces the field.
					android.support.v4.media.c_2.g().getPurchaseOrderShipments(shipmentsOrder.id)
							.enqueue(new ShipmentsCallback(shipmentsOrder));

					//Update ui
					if (actionBar != null) {
						// The title uses the id from the intent, not the id inside the response.
						actionBar.setTitle(getString(R.string.order_id, purchaseId));
						ViewUtils.setActionBarTypeface(OrderHistoryDetailsActivity.this);
					}
					showOrder(purchaseOrder);

					//Show recyclerview
					adapter = new OrderItemsAdapter(
							OrderHistoryDetailsActivity.this,
							purchaseOrder.items,
							purchaseOrder.status,
							purchaseOrder.pickup_location_details,
							purchaseOrder.shipping,
							purchaseOrder.billing,
							purchaseOrder.merchant,
							purchaseOrder.currency_code,
							purchaseId,
							purchaseOrder.items_tax_included);
					recyclerView.setAdapter(adapter);
					hideProgress();
					// The details appear only once the adapter is attached and progress is hidden,
					// so the user never sees an empty list mid-load.
					detailsContainer.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	/**
	 * The purchase id is ignored here because this screen only ever shows one order.
	 */
	@Override public final void onReorderFailed(String purchaseId) {
		hideProgress();
		NotificationDialogFragment.newInstance(
				0,
				getString(R.string.order_history_reorder_failed_title),
				getString(R.string.order_history_reorder_failed_message_details)).show(getSupportFragmentManager(), "ReorderFail");
	}

	@Override public final void onOrderUpdated(PurchaseOrder purchaseOrder) {
		this.purchaseOrder = purchaseOrder;

		showOrder(purchaseOrder);

		Intent result = new Intent();
		// The caller receives the updated order under "updated_purchase_order" together with
		// RESULT_OK.
		result.putExtra("updated_purchase_order", (Parcelable) purchaseOrder);
		setResult(RESULT_OK, result);
	}

	public final void showOrder(final PurchaseOrder purchaseOrder) {
		PurchaseOrderUtils.bindOrderHeader(
				this,
				purchaseOrder,
				true,
				findViewById(R.id.app_bar),
				getSupportFragmentManager(),
				HeaderMode.FULL);
	}

	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		purchaseId = getIntent().getStringExtra("purchase_id");
		//Safe return option
		if (purchaseId == null) {
			supportFinishAfterTransition();
			return;
		}

		detailsContainer = findViewById(R.id.order_history_details_container);
		recyclerView = (RecyclerView) findViewById(R.id.order_history_items_recycler_view);
		recyclerView.setNestedScrollingEnabled(true);

		actionBar = getSupportActionBar();
		//Toolbar ui and functionality
		if (actionBar != null) {
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle(getString(R.string.order_history_details));
		}

		ViewUtils.setActionBarTypeface(this);

		loadPurchaseOrder();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(StylesTabAdapter evt) {
		//Only update content for the order shown here
		if (adapter != null && evt.purchaseId.equals(purchaseId)) {
			showOrder(purchaseOrder);

			// The items are reset, using the same list, only when shouldRefreshItems accepts the
			// adapter's current status and pickup location.
			if (PurchaseOrderUtils.shouldRefreshItems(adapter.status, adapter.pickupLocation)) {
				adapter.setItems(adapter.items);
			}
		}
	}
}
