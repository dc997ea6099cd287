/*
 * Adapts one object to many listener and callback interfaces by casting the stored target to the
 * type each method expects and forwarding the call to it. Most methods serve a single target type,
 * so an instance only works with the methods matching its target; any other target type makes the
 * cast throw. In onActivityResult, both onSuccess methods and both then methods, kind picks the
 * branch and therefore the target type, and unlisted kinds fall to the default branch. The
 * dispatcher keeps no mutable state of its own, so every change lands on the target or on the
 * shared singletons it calls.
 */
package app.callbacks;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.payments.PaymentFlowResult;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherViewModel;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;
import com.soltator.activities.CommentFeedActivity;
import com.soltator.activities.InfoActivity;
import com.soltator.activities.TwitterFriendsActivity;
import com.soltator.camera.CameraFragment;
import com.soltator.checkout.activities.CheckoutNavigator;
import com.soltator.checkout.activities.OrderSummaryBaseActivity;
import com.soltator.databasemanager.othermodels.CarrierService;
import com.soltator.databasemanager.othermodels.RequestStatusType;
import com.soltator.databasemanager.othermodels.UserVisibility;
import com.soltator.databasemanager.models.UsersFbFriends;
import com.soltator.dialogfragments.NetPromoterScoreDialogFragment;
import com.soltator.fragments.BubbleGameFragment;
import com.soltator.fragments.DecimalRatingFragment;
import com.soltator.jsonModels.Mode;
import com.soltator.jsonModels.NetPromoterScore;
import com.soltator.marketsection.MarketFragment;
import com.soltator.marketsection.activities.SignalPriceRangeSelectorActivity;
import com.soltator.marketsection.activities.UserPreferenceActivity;
import com.soltator.restmanager.models.PickupLocation;
import com.soltator.restmanager.models.UserBackend;
import com.soltator.views.BubblesGameTextureView;
import com.soltator.views.ClickSpan;
import com.soltator.views.KenBurnsButton;
import com.soltator.views.NetPromoterRangeBar;
import com.soltator.views.PaginatedRecyclerView;
import com.soltator.views.StardustTextureView;
import com.soltator.workers.SendFriendActionWorker;

import io.apptik.widget.MultiSlider;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import app.adapters.DeliveryOptionsAdapter;
import app.address.AddressFinderHost;
import app.address.LocationSettingsChecker;
import analytics.Analytics;
import app.checkout.ShippingMethodFragment;
import app.config.AppConfig;
import app.delivery.DeliveryOption;
import app.delivery.PickupOption;
import com.soltator.fragments.HomeFeedFragment;

import app.orders.ui.TaskResultRelay;
import app.orders.ui.AsyncHelper;
import app.orders.ui.KeyboardUtils;
import app.orders.ui.ActionRequest;
import app.orders.ui.StylesTabAdapter;
import app.orders.ui.SelectionHelper;
import app.orders.ui.CaptureHelper;
import app.orders.ui.FeedHelper;
import util.CommentTextFactory;

import app.rating.RatingInputView;
import app.camera.ScanImageSaver;
import app.camera.ScanType;
import app.settings.MarketSettings;
import app.util.CommonUtils;

import soltator.web.app.R;

/**
 * Routes a callback to its target object; {@code kind} tells which of the grouped callbacks this instance stands for.
 */
public final class CallbackDispatcher implements e7.b_2.a_2, h3.k_2, h9.k_2, ac.b_2, h9.c_2, h9.h_2, androidx.activity.result.ActivityResultCallback, AsyncHelper.OnCheckoutClickListener, ClickSpan.OnClickListener, CaptureHelper.Listener, RatingInputView.Listener, CheckoutNavigator.Listener, DeliveryOption.OnCheckedListener, h9.g_2, NetPromoterRangeBar.OnRangeBarChangeListener, BubblesGameTextureView.GameStatusCallback, ActionRequest.ResultListener, PaginatedRecyclerView.OnLoadMoreListener, SelectionHelper.Listener, FeedHelper.Listener, MultiSlider.a_2, ChipGroup.OnCheckedChangeListener {
    /**
     * Receiver of every forwarded call; its runtime type must match the cast in whichever method
     * is invoked, which is why one instance is built per target and purpose.
     */
    public final Object target;
    /**
     * Read only by the switch-based methods; the others ignore it. Example: kind 10 sends
     * onActivityResult to PaymentLauncherViewModel, while a kind not listed there, such as 0, goes
     * to ShippingMethodFragment.
     */
    public final int kind;
    public CallbackDispatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void selectPickupOption(final DeliveryOption item, final boolean b) {
        final OrderSummaryBaseActivity orderSummaryBaseActivity = (OrderSummaryBaseActivity) this.target;
        if (b) {
            final DeliveryOptionsAdapter adapter = orderSummaryBaseActivity.deliveryOptionsAdapter;
            final PickupOption pickupOption = orderSummaryBaseActivity.pickupOption;
            // indexOf returns -1 when no entry equals pickupOption, and then the existing checks
            // stay as they are.
            final int index = adapter.options.indexOf(pickupOption);
            if (index >= 0) {
                // Every check is cleared first so that only the chosen option ends up selected.
                final Iterator<DeliveryOption> iterator = adapter.options.iterator();
                while (iterator.hasNext()) {
                    iterator.next().checked = false;
                }
                // index came from indexOf on the same list, so it is within range at this point.
                try {
                    ((DeliveryOption) adapter.options.get(index)).checked = true;
                }
                catch (Exception ex) {}
            }
        }
        else {
            final DeliveryOptionsAdapter adapter = orderSummaryBaseActivity.deliveryOptionsAdapter;
            final Iterator<DeliveryOption> iterator2 = adapter.options.iterator();
            while (iterator2.hasNext()) {
                iterator2.next().checked = false;
            }
            // On an empty list get(0) throws, and the catch leaves the list with nothing checked.
            try {
                ((DeliveryOption) adapter.options.get(0)).checked = true;
            }
            catch (Exception ex2) {}
        }
        // Redraws after either branch so the rows on screen match the updated checked flags.
        orderSummaryBaseActivity.deliveryOptionsAdapter.notifyDataSetChanged();
    }

    /**
     * Any text entry marks the fragment's rating as edited; the entered string itself is not read.
     */
    @Override
    public final void onTextEntered(final String s) {
        ((DecimalRatingFragment) this.target).rating.edited = true;
    }

    @Override
    public final void c(final MultiSlider multiSlider, final MultiSlider.c_2 thumb, final int n, final int n2) {
        final SignalPriceRangeSelectorActivity signalPriceRangeSelectorActivity = (SignalPriceRangeSelectorActivity) this.target;
        // Without a loaded price range no value can be converted, so moves are ignored until one
        // is set.
        if (signalPriceRangeSelectorActivity.priceRange != null) {
            final float m = CommonUtils.toPrice(signalPriceRangeSelectorActivity.priceRange, n2);
            if (n == 0) {
                // Thumb 0 is the lower end, so the new price goes in the first (minimum) label and
                // getMaxPrice() fills the second. Dragging one thumb never changes the value shown
                // for the other; both values are rounded to whole units before formatting.
                signalPriceRangeSelectorActivity.updatePriceLabels(CommonUtils.formatPrice(Math.round(m), signalPriceRangeSelectorActivity.priceRange.currency, MarketSettings.getInstance().getLocale(), signalPriceRangeSelectorActivity.priceRange), CommonUtils.formatPrice(Math.round(signalPriceRangeSelectorActivity.getMaxPrice()), signalPriceRangeSelectorActivity.priceRange.currency, MarketSettings.getInstance().getLocale(), signalPriceRangeSelectorActivity.priceRange));
            }
            // Thumb 1 is the upper end, so the roles swap; any other thumb index leaves the labels
            // unchanged.
            if (n == 1) {
                signalPriceRangeSelectorActivity.updatePriceLabels(CommonUtils.formatPrice(Math.round(signalPriceRangeSelectorActivity.getMinPrice()), signalPriceRangeSelectorActivity.priceRange.currency, MarketSettings.getInstance().getLocale(), signalPriceRangeSelectorActivity.priceRange), CommonUtils.formatPrice(Math.round(m), signalPriceRangeSelectorActivity.priceRange.currency, MarketSettings.getInstance().getLocale(), signalPriceRangeSelectorActivity.priceRange));
            }
        }
    }

    @Override
    public final void d(final ac.a_2 handler) {
        final xb.a_2 proxy = (xb.a_2) this.target;
        // Holding the lock makes the type check, the add and the forward one step for any other
        // code that synchronizes on the same proxy.
        synchronized (proxy) {
            if (proxy.b instanceof ac.c_2) {
                proxy.c.add(handler);
            }
            proxy.b.d(handler);
        }
    }

    @Override
    public final boolean e(final View view, final h3.k_2.a_2 arguments) {
        final BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView) this.target;
        return bottomSheetDragHandleView.c();
    }

    @Override
    public final void onCheckedChanged(final ChipGroup chipGroup, final int n) {
        final UserPreferenceActivity userPreferenceActivity = (UserPreferenceActivity) this.target;
        if (-1 == chipGroup.getCheckedChipId()) {
        }
        else {
            ((StardustTextureView) userPreferenceActivity.binding.stardustView).moveTo(userPreferenceActivity.findViewById(chipGroup.getCheckedChipId()));
        }
    }

    /**
     * Writes the bitmap to a new image file, records that file with ScanImageSaver, and only then
     * tells the fragment. If any step throws IOException, the error is logged and onImageSaved is
     * not called.
     */
    public final void saveCapturedImage(final Bitmap bitmap) {
        final CameraFragment cameraFragment = (CameraFragment) this.target;
        try {
            final File file = StylesTabAdapter.createImageFile();
            StylesTabAdapter.writeBitmap(bitmap, file);
            final ScanType scanType = cameraFragment.scanType;
            // A SINGLE scan is saved with Mode.LISTED; every other scan type uses Mode.PERSISTED.
            ScanImageSaver.save(file, scanType, (scanType == ScanType.SINGLE) ? Mode.LISTED : Mode.PERSISTED);
            cameraFragment.onImageSaved(file);
        }
        catch (IOException ex) {
            Log.e("CameraFragment", "IOException", ex);
        }
    }

    @Override
    public final void onActivityResult(final Object o) {
        switch (kind) {
            case 11: {
                ((DefaultFlowController) target).onGooglePayResult$paymentsheet_release((GooglePayPaymentMethodLauncher.Result) o);
                return;
            }
            case 10: {
                ((PaymentLauncherViewModel) target).onPaymentFlowResult$payments_core_release((PaymentFlowResult.Unvalidated) o);
                return;
            }
            case 9: {
                GooglePayLauncher.b((GooglePayLauncher.ResultCallback) target, (GooglePayLauncher.Result) o);
                return;
            }
            default: {
                final ShippingMethodFragment fragment = (ShippingMethodFragment) this.target;
                final ActivityResult activityResult = (ActivityResult) o;
                // A result code of -1 is Activity.RESULT_OK. Cancelled results and results without
                // data change nothing.
                if (activityResult.getResultCode() == -1) {
                    final Intent b = activityResult.getData();
                    if (b != null) {
                        if (b.hasExtra("pickup_location")) {
                            final PickupLocation pickupLocation = (PickupLocation) b.getSerializableExtra("pickup_location");
                            final CarrierService carrierService = fragment.carrierService;
                            // The fragment's carrier service and the returned location must both
                            // be present; the selection pairs the carrier service system id with
                            // the location id.
                            if (carrierService != null && pickupLocation != null) {
                                fragment.selectPickupLocation(carrierService.carrierServiceSystemId, pickupLocation.id);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onClick(final View view) {
        final InfoActivity infoActivity = (InfoActivity) this.target;
        // The message/rfc822 type narrows the chooser to email apps. The chooser title comes from
        // a format string applied with no arguments.
        final Intent chooser = Intent.createChooser(new Intent("android.intent.action.SEND").setType("message/rfc822").putExtra("android.intent.extra.EMAIL", new String[] { infoActivity.getString(R.string.feedback_email_address) }).putExtra("android.intent.extra.SUBJECT", infoActivity.getString(R.string.feedback_email_subject)), String.format(infoActivity.getString(R.string.email_pattern_nine), new Object[0]));
        chooser.setFlags(268435456);
        infoActivity.startActivity(chooser);
    }

    @Override
    public final void onFailure(final Exception ex) {
        final LocationSettingsChecker checker = (LocationSettingsChecker) this.target;
        if (ex instanceof com.google.android.gms.common.api.ResolvableApiException) {
            // Let the user resolve the failure from the address finder screen.
            try {
                ((com.google.android.gms.common.api.ResolvableApiException) ex).startResolutionForResult(((AddressFinderHost) checker.host).activity, 1);
            }
            catch (IntentSender.SendIntentException ex2) {}
        }
    }

    @Override
    public final void onGameOver(final int n) {
        final BubbleGameFragment bubbleGameFragment = (BubbleGameFragment) this.target;
        Analytics.getInstance().track(Analytics.AnalyticsEvent.STORE_HOME_PAGE_EASTER_EGG, "easter egg", "project orange", "score", n);
        ((KenBurnsButton) bubbleGameFragment.getBinding().playAgainButton).setVisibility(0);
        final TextView tvScore = (TextView) bubbleGameFragment.getBinding().scoreText;
        // Visibility 0 shows a view and 8 hides it without keeping its layout space, so after this
        // call only the score and the replay button remain where the game was.
        tvScore.setVisibility(0);
        tvScore.setText((CharSequence)String.valueOf(n));
        ((BubblesGameTextureView) bubbleGameFragment.getBinding().gameView).setVisibility(8);
    }

    @Override
    public final void onIndexChangeListener(final NetPromoterRangeBar netPromoterRangeBar, final int n) {
        final NetPromoterScoreDialogFragment obj = (NetPromoterScoreDialogFragment) this.target;
        final View b = obj.submitButton;
        // The submit button can be absent, so it is enabled only when present; any pick enables
        // it.
        if (b != null) {
            b.setEnabled(true);
        }
        if (n == 0) {
            obj.lowLabel.animate().alpha(0.0f);
        }
        else {
            // Example: with 11 configured answers, n 0 hides the low label, n 10 and n 11 hide the
            // high label, and n 5 shows both. With no netPromoterScore configured, only 0 and 10
            // hide a label.
            if (n != 10) {
                final NetPromoterScore y = AppConfig.netPromoterScore;
                if (y == null || n != y.answers.size()) {
                    obj.lowLabel.animate().alpha(1.0f);
                    obj.highLabel.animate().alpha(1.0f);
                    return;
                }
            }
            obj.highLabel.animate().alpha(0.0f);
        }
    }

    @Override
    public final void onLoadMore() {
        final HomeFeedFragment homeFeedFragment2 = (HomeFeedFragment) this.target;
        // The load state guards the load, so repeated scroll callbacks while a page loads start
        // no request.
        if (homeFeedFragment2.loadState.canLoad()) {
            homeFeedFragment2.loadActivities(homeFeedFragment2.lastActivityId);
        }
    }

    @Override
    public final void onSuccess(final Object o) {
        switch (kind) {
            case 7: {
                RemoteConfigManager.a((RemoteConfigManager) target, (Boolean) o);
                return;
            }
            default: {
                ((TaskResultRelay.Receiver) this.target).onResult(((ce.a_2) o).b);
                return;
            }
        }
    }

    @Override
    public final com.google.android.gms.tasks.Task then(final Object o) {
        switch (kind) {
            case 3: {
                final vb.d_2 provider = (vb.d_2) this.target;
                final vb.b_2 response = (vb.b_2) o;
                final oa.a_2 client = provider.b;
                // provider.a is parsed before the nonce is checked, so a null or non-numeric value
                // fails with NumberFormatException even when the nonce is also missing.
                final Long number = Long.parseLong(provider.a);
                final String nonce = response.a;
                if (nonce == null) {
                    throw new NullPointerException("Null nonce");
                }
                // The nonce and the parsed number go into one oa.e_2 request, and the returned
                // task becomes the result of this continuation.
                return client.a(new oa.e_2(nonce, number));
            }
            default: {
                final com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
                return com.google.android.gms.tasks.Tasks.forResult(fetchResponse);
            }
        }
    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            case 12: {
                final CommentFeedActivity commentFeedActivity = (CommentFeedActivity) this.target;
                final Integer value = 512;
                CommentTextFactory.getInstance();
                CommentTextFactory.insertText(commentFeedActivity.commentInput, value, "@", false);
                commentFeedActivity.commentInput.requestFocus();
                return;
            }
            default: {
                final TwitterFriendsActivity twitterFriendsActivity = (TwitterFriendsActivity) this.target;
                // Walks the users in list order and skips anyone already followed, anyone with a
                // pending or ignored request, and anyone whose visibility is neither authorized
                // nor all. Authorized profiles get a follow request; profiles visible to all are
                // followed directly.
                final Iterator<UserBackend> iterator = twitterFriendsActivity.users.iterator();
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }
                    final UserBackend userBackend = iterator.next();
                    final UsersFbFriends e = KeyboardUtils.buildFriend(userBackend, null, null);
                    if (e.getIs_following()) {
                        continue;
                    }
                    if (RequestStatusType.pending.equals(e.getRequest_status())) {
                        continue;
                    }
                    if (RequestStatusType.ignored.equals(e.getRequest_status())) {
                        continue;
                    }
                    if (UserVisibility.authorized.equals(e.getVisibility())) {
                        // With no connection, the whole pass stops at this user after one notice.
                        // Users handled earlier keep their queued actions, and later users are not
                        // touched.
                        if (!CommonUtils.isNetworkAvailable()) {
                            CommonUtils.showNoConnection();
                            break;
                        }
                        // The local record and the user's relationship are marked at the same time
                        // the worker is queued, without waiting for it to run.
                        e.setRequest_status(RequestStatusType.pending);
                        SendFriendActionWorker.enqueue(e.getFriend_soltatorId(), SendFriendActionWorker.Action.REQUESTED);
                        userBackend.relationship.setFollow_requested(true);
                    }
                    else {
                        if (!UserVisibility.all.equals(e.getVisibility())) {
                            continue;
                        }
                        if (!CommonUtils.isNetworkAvailable()) {
                            CommonUtils.showNoConnection();
                            break;
                        }
                        // followedIds gathers each user followed directly in this pass.
                        // follow_requested is set to false alongside is_followed_by_me.
                        twitterFriendsActivity.followedIds.add(e.getFriend_soltatorId());
                        e.setIs_following(Boolean.TRUE);
                        SendFriendActionWorker.enqueue(e.getFriend_soltatorId(), SendFriendActionWorker.Action.FOLLOWING);
                        userBackend.relationship.setIs_followed_by_me(true);
                        userBackend.relationship.setFollow_requested(false);

                    }
                } while (true);
            }
        }
    }

    @Override
    public final Object then(final com.google.android.gms.tasks.Task task) {
        try {
            switch (kind) {
                default: {
                    // getResult(IOException.class) rethrows an IOException from a failed task as
                    // it is; other task failures come out as a RuntimeExecutionException.
                    final Bundle bundle = (Bundle) task.getResult(IOException.class);
                    if (bundle == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    String s;
                    // Keys are read in the order registration_id, unregistered, error. Example: a
                    // bundle holding only error "RST" throws INSTANCE_ID_RESET, error "X" throws
                    // IOException("X"), and a bundle with none of the three keys is logged and
                    // throws SERVICE_NOT_AVAILABLE.
                    if ((s = bundle.getString("registration_id")) == null) {
                        s = bundle.getString("unregistered");
                        if (s == null) {
                            final String string = bundle.getString("error");
                            if ("RST".equals(string)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            }
                            if (string != null) {
                                throw new IOException(string);
                            }
                            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, (Throwable)new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");

                        }
                    }
                    return s;
                }
                case 5: {
                    boolean sent;
                    // A failed task yields false and leaves the report file in place. Success
                    // yields true even when the file cannot be deleted, which is only logged.
                    if (task.isSuccessful()) {
                        final bc.d0_2 report = (bc.d0_2) task.getResult();
                        report.c();
                        Log.isLoggable("FirebaseCrashlytics", 3);
                        final File file = report.b();
                        if (file.delete()) {
                            file.getPath();
                            Log.isLoggable("FirebaseCrashlytics", 3);
                        }
                        else {
                            Log.w("FirebaseCrashlytics", android.support.v4.media.e_2.h("Crashlytics could not delete report file: ").append(file.getPath()).toString(), null);
                        }
                        sent = true;
                    }
                    else {
                        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                        sent = false;
                    }
                    return sent;
                }
            }
        }
        catch (Throwable undeclaredThrowable) {
            // Sends any Throwable, including a checked IOException, out of a method that declares
            // none, so the caller receives the original exception rather than a wrapper.
            throw rethrow(undeclaredThrowable);
        }
    }

    @Override
    public final Object b() {
        return ((d7.d_2) target).e();
    }

    @Override
    public final void onSelectionId(final Long l) {
        ((MarketFragment) target).onSelectionId(l);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
