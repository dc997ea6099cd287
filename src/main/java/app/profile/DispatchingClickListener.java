/*
 * Runs one of several click actions, chosen by a fixed integer, on a target object given at
 * construction. onClick switches on actionId and casts target to the type that branch expects.
 * Each branch then does its work: tracking analytics, starting activities, finishing an activity
 * with a result, changing view state, or queueing background work. The two final fields are the
 * only state the listener holds, and every branch returns when it is done. Pairing an actionId
 * with a target of another type compiles, but throws ClassCastException at the first click.
 */
package app.profile;

import com.soltator.fragments.HomeFeedFragment;
import com.soltator.fragments.ProfileFragment;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.soltator.CoreApplication;
import com.soltator.activities.ShowProfileImageActivity;
import com.soltator.camera.CameraPreviewFragment;
import com.soltator.databasemanager.models.ObjectTypeId;
import com.soltator.databasemanager.models.User;
import com.soltator.databasemanager.models.WineImage;
import com.soltator.fragments.QuantityDialogFragment;
import com.soltator.fragments.StoryCaptureCameraFragment;
import com.soltator.fragments.sisu.CreatePasswordFragment;
import com.soltator.fragments.sisu.GuestUserWarningFragment;
import com.soltator.fragments.sisu.UserSignInFragment;
import com.soltator.jsonModels.BoxStatus;
import com.soltator.jsonModels.SubscriptionStatus;
import com.soltator.jsonModels.IxdaTixBox;
import com.soltator.marketsection.CartFragment;
import com.soltator.marketsection.activities.BoxedContentActivity;
import com.soltator.marketsection.activities.EditYourSelectionActivity;
import com.soltator.marketsection.activities.GrapeBrowserActivity;
import com.soltator.marketsection.activities.RegionBrowserActivity;
import com.soltator.marketsection.activities.SignalPriceRangeSelectorActivity;
import com.soltator.marketsection.activities.StyleBrowserActivity;
import com.soltator.marketsection.activities.UpsellingActivity;
import com.soltator.marketsection.activities.UserPreferenceActivity;
import com.soltator.marketsection.activities.IxdaTixPresentationActivity;
import com.soltator.marketsection.activities.IxdaTixManageActivity;
import com.soltator.marketsection.fragments.TasteProfileQuestionnaireAlternativeStyleFragment;
import com.soltator.marketsection.fragments.TasteProfileQuestionnaireCompleteFragment;
import com.soltator.marketsection.fragments.TasteProfileQuestionnairePreferredStyleFragment;
import com.soltator.restmanager.models.PriceRange;
import com.soltator.settings.LogoPreference;
import com.soltator.settings.ProfileBackgroundPreference;
import com.soltator.views.OvalImageView;
import com.soltator.views.PicassoHelper;
import com.soltator.views.R;
import com.soltator.views.designcomponents.CustomGenericBottomSheetDialogFragment;
import com.soltator.views.designcomponents.CustomTextInputFieldWithError;
import com.soltator.workers.ConnectedWorker;
import com.soltator.workers.DeleteUserBackgroundImageWorker;
import com.soltator.workers.DeleteUserPhotoWorker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import session.UserSession;

import analytics.Analytics;

import cameras.CameraSource;

import cart.CartSummaryView;

import market.ClubBaseActivity;
import market.UnskipBoxCallback;

import navigation.ListenerHelper;

import network.NetworkUtils;

import adapters.PreferenceAdapter;

import purchase.BuyWineActivity;

import tasteprofile.DrinkFrequency;
import tasteprofile.WineColor;

import search.SearchSuggestionsView;
import search.SuggestionToggle;

import sharing.SharerViewHolder;

import social.ContactsView;
import social.GmailShareCallback;
import social.GmailShareView;

import app.orders.ui.AsyncHelper;
import app.orders.ui.KeyboardUtils;
import app.orders.ui.MessageUtils;
import utils.SharingOptionWindow;

import widgets.ActionItem;

import ixdatix.NextBoxItem;
import ixdatix.ReloadItem;
import ixdatix.IxdaTixWineHolder;

/**
 * A single click listener that runs one of several actions on its target, chosen by
 * {@code actionId}.
 */
public final class DispatchingClickListener implements View.OnClickListener {
  /**
   * Values 0 to 28 each pick a dedicated branch in onClick. Any other value, including negatives,
   * falls to the default branch, which treats the target as a
   * CustomGenericBottomSheetDialogFragment.
   */
  public final int actionId;
  /**
   * Stored as a plain Object and cast without a check inside onClick, so the caller must pass the
   * type that matches actionId.
   */
  public final Object target;

  /**
   * Both fields are final, so a given instance always runs the same action on the same object for
   * its whole life.
   */
  public DispatchingClickListener(Object target, int actionId) {
    this.actionId = actionId;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // Every case ends in return, so no branch falls through into the next one.
    switch (actionId) {
      case 0: {
        HomeFeedFragment homeFeedFragment = (HomeFeedFragment) target;
        // 8 is View.GONE: the new-posts banner is removed from layout before the list smoothly
        // scrolls back to its first item.
        homeFeedFragment.newPostsView.setVisibility(8);
        homeFeedFragment.recyclerView.smoothScrollToPosition(0);
        return;
      }
      case 1: {
        ProfileAdapter.ProfileViewHolder holder = (ProfileAdapter.ProfileViewHolder) target;
        // Opens the taste profile only when the profile shown belongs to the signed-in user and
        // the stardust view is VISIBLE (0). Every other click goes to the image branch instead.
        if (holder.adapter.user != null && CoreApplication.getCurrentUserId() == holder.adapter.user.getId().longValue()
            && holder.stardust.getVisibility() == 0) {
          // The arguments alternate key and value: "Band type" to "Taste Profile", "Entry point"
          // to "Avatar", and "Action" to "Open Taste Profile".
          Serializable[] serializables = {"Band type", "Taste Profile", "Entry point", "Avatar", "Action",
              "Open Taste Profile"};
          Analytics.getInstance().track(Analytics.AnalyticsEvent.PROFILE_BAND_ACTION, serializables);
          Intent intent = new Intent(holder.adapter.fragment.getActivity(), UserPreferenceActivity.class);
          // The profile image is shared under the transition name "shared_profile_image", so the
          // started activity must use the same name for the animation to join up.
          ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(holder.adapter.fragment.getActivity(),
              holder.profileImage, "shared_profile_image");
          holder.adapter.fragment.startActivity(intent, options.toBundle());
        } else {
          // The adapter's listener is cast to ProfileFragment to read the background image URL. A
          // null or empty URL makes the click do nothing.
          String imageUrl = ((ProfileFragment) holder.adapter.listener).getBackgroundImageUrl();
          if (!TextUtils.isEmpty(imageUrl)) {
            Intent intent = new Intent(holder.adapter.fragment.getActivity(), ShowProfileImageActivity.class);
            intent.putExtra("image_url", imageUrl);
            // Builds a one-element array pairing the profile image with the transition name
            // "EXTRA_IMAGE" for the shared-element animation.
            ArrayList list = new ArrayList<>();
            OvalImageView profileImage = holder.profileImage;
            list.add(new androidx.core.util.Pair<android.view.View, String>(profileImage, "EXTRA_IMAGE"));
            androidx.core.app.ActivityOptionsCompat options = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(holder.adapter.fragment.getActivity(),
                (androidx.core.util.Pair[]) list.toArray(new androidx.core.util.Pair[list.size()]));
            androidx.core.content.ContextCompat.startActivity(holder.adapter.fragment.getActivity(), intent, options.toBundle());
          }
        }
        return;
      }
      case 2: {
        QuantityDialogFragment quantityFragment = (QuantityDialogFragment) target;
        // A decrement is refused when it would drop below the minimum. For example, with quantity
        // 6, step 6 and minimum 6, 6 - 6 = 0 < 6, so the minus button is dimmed to half opacity
        // and disabled. With quantity 12, 12 - 6 = 6 is not below 6, so changeQuantity(-1) runs.
        if (quantityFragment.quantity - quantityFragment.step < quantityFragment.minimumQuantity) {
          quantityFragment.binding.minus.setAlpha(0.5F);
          quantityFragment.binding.minus.setEnabled(false);
          // The minimum-order hint is only flashed when quantity is above 1. It is reset to
          // transparent, turned ruby, then faded in to full opacity, so each refused tap replays
          // the fade.
          if (quantityFragment.quantity > 1) {
            quantityFragment.binding.minimumOrder.setAlpha(0.0F);
            TextView minimumOrder = quantityFragment.binding.minimumOrder;
            minimumOrder.setTextColor(androidx.core.content.ContextCompat.getColor(minimumOrder.getContext(), R.color.ruby));
            quantityFragment.binding.minimumOrder.animate().alpha(1.0F);
          }
        } else {
          quantityFragment.changeQuantity(-1);
        }
        return;
      }
      case 3: {
        CameraPreviewFragment cameraFragment = ((StoryCaptureCameraFragment) target).cameraPreviewFragment;
        // XOR with true flips frontFacing before the search, so the loop looks for a camera facing
        // the new direction.
        cameraFragment.frontFacing ^= true;
        int cameraCount = cameraFragment.preview.cameras.getCount();
        // Open the first camera that faces the newly selected direction
        for (int i = 0; i < cameraCount; i++) {
          if (cameraFragment.frontFacing && cameraFragment.preview.cameras.getFacing(i) == CameraSource.Facing.FACING_FRONT
              || !cameraFragment.frontFacing && cameraFragment.preview.cameras.getFacing(i) == CameraSource.Facing.FACING_BACK) {
            // The index is saved in settings before the camera opens. If no camera faces the new
            // direction, frontFacing stays flipped while cameraIndex is unchanged and no camera is
            // opened.
            cameraFragment.settings.cameraIndex = i;
            cameraFragment.preview.openCamera(i);
            break;
          }
        }
        return;
      }
      case 4: {
        CreatePasswordFragment createPasswordFragment = (CreatePasswordFragment) target;
        // The keyboard is hidden from the password field's inner EditText before going back, so it
        // does not stay open over the previous screen.
        KeyboardUtils.hideKeyboard(createPasswordFragment.getActivity(),
            ((CustomTextInputFieldWithError) createPasswordFragment.binding.passwordField).getBinding().editText);
        FragmentActivity activity = createPasswordFragment.getActivity();
        // getActivity() is null once the fragment is detached; in that case the back press is
        // skipped.
        if (activity != null) {
          activity.onBackPressed();
        }
        return;
      }
      case 5: {
        GuestUserWarningFragment guestUserWarningFragment = (GuestUserWarningFragment) target;
        FragmentActivity activity2 = guestUserWarningFragment.getActivity();
        // As in the branch above, back is only pressed while the fragment is still attached.
        if (activity2 != null) {
          activity2.onBackPressed();
        }
        return;
      }
      case 6: {
        UserSignInFragment userSignInFragment = (UserSignInFragment) target;
        // The Facebook click is tracked on every tap, even when the device is offline.
        userSignInFragment.getTracker().track(Analytics.AnalyticsEvent.SISU_LOGIN_SCREEN_FB_CLICK);
        // When online, loading is shown and TRUE is posted to the Facebook-login LiveData for its
        // observer to act on. When offline, only the "NO_INTERNET" error is posted. postValue
        // delivers on the main thread, so it can be called from here.
        if (NetworkUtils.isConnected()) {
          userSignInFragment.getViewModel().showLoading(true);
          userSignInFragment.getViewModel().getFacebookLoginRequested().postValue(Boolean.TRUE);
        } else {
          userSignInFragment.getViewModel().errorMessageLiveData.postValue("NO_INTERNET");
        }
        return;
      }
      case 7: {
        SharingOptionWindow sharingOptionWindow = (SharingOptionWindow) target;
        // The listener is told about the close before the popup is dismissed.
        sharingOptionWindow.listener.onClose();
        PopupWindow popupWindow = sharingOptionWindow.popupWindow;
        popupWindow.dismiss();
        return;
      }
      case 8: {
        GmailShareView gmailShareView = (GmailShareView) target;
        // The Gmail share work is handed to AsyncHelper together with the view's context and a
        // GmailShareCallback built around this view.
        AsyncHelper.run(gmailShareView.context, new GmailShareCallback(gmailShareView, 0));
        return;
      }
      case 9: {
        ContactsView contactsView = (ContactsView) target;
        contactsView.trackAction("LAUNCH_GMAIL_CONTACTS");
        return;
      }
      case 10: {
        SharerViewHolder sharerViewHolder = (SharerViewHolder) target;
        // Forwards the sharer bound to this row to the holder's listener.
        sharerViewHolder.listener.selectSharer(sharerViewHolder.sharer);
        return;
      }
      case 11: {
        CartFragment cartFragment = (CartFragment) target;
        // The tracking event is sent before navigation. ExploreResultsActivity is then addressed
        // by class-name string within the app's own package, carrying the cart's merchant id as
        // "merchant_id".
        cartFragment.tracker.track(Analytics.AnalyticsEvent.CART_BUTTON_BROWSER_MERCHANT);
        Intent intent = new Intent();
        intent.setClassName(cartFragment.context.getPackageName(), "com.soltator.activities.ExploreResultsActivity");
        intent.putExtra("merchant_id", cartFragment.cart.merchant_id);
        cartFragment.startActivity(intent);
        return;
      }
      case 12: {
        BoxedContentActivity boxedContentActivity = (BoxedContentActivity) target;
        Analytics tracker = boxedContentActivity.analytics;
        Analytics.AnalyticsEvent event = boxedContentActivity.getTrackingEvent();
        // Eight slots hold four key/value pairs: club id, tracking type, page "Box content" and
        // action "Why these wines?".
        Serializable[] serializables = new Serializable[8];
        serializables[0] = "Club ID";
        serializables[1] = boxedContentActivity.clubId;
        serializables[2] = "Type";
        serializables[3] = boxedContentActivity.getTrackingType();
        serializables[4] = "Page";
        serializables[5] = "Box content";
        serializables[6] = "Action";
        serializables[7] = "Why these wines?";
        tracker.track(event, serializables);
        Intent intent = new Intent(boxedContentActivity, EditYourSelectionActivity.class);
        intent.putExtra("wine_club_id", boxedContentActivity.clubId);
        intent.putExtra("mixed_case", boxedContentActivity.mixedCase);
        // Launched through editSelectionLauncher rather than startActivity, so the edited
        // selection comes back to the callback that launcher was registered with.
        boxedContentActivity.editSelectionLauncher.launch(intent);
        return;
      }
      case 13: {
        ClubBaseActivity clubBaseActivity = (ClubBaseActivity) target;
        clubBaseActivity.reload(false);
        return;
      }
      case 14: {
        SignalPriceRangeSelectorActivity priceRangeActivity = (SignalPriceRangeSelectorActivity) target;
        Intent intent = new Intent();
        PriceRange priceRange = priceRangeActivity.priceRange;
        // The currency code is null when no price range is set; the min and max prices are still
        // returned.
        intent.putExtra("CurrencyCode", priceRange != null ? priceRange.currency : null);
        intent.putExtra("ARG_MIN_PRICE", priceRangeActivity.getMinPrice());
        intent.putExtra("ARG_MAX_PRICE", priceRangeActivity.getMaxPrice());
        // -1 is Activity.RESULT_OK. supportFinishAfterTransition plays any exit transition before
        // the activity closes.
        priceRangeActivity.setResult(-1, intent);
        priceRangeActivity.supportFinishAfterTransition();
        return;
      }
      case 15: {
        UserPreferenceActivity.PageCallback pageCallback = (UserPreferenceActivity.PageCallback) target;
        // Clicks that arrive while the activity is finishing start nothing.
        if (!pageCallback.activity.isFinishing()) {
          Intent intent;
          // The pager adapter's type picks the browser. REGION opens the region browser with no
          // object_type extra, GRAPE opens the grape browser, and every other type opens the style
          // browser.
          switch (((PreferenceAdapter) ((ViewPager2) pageCallback.activity.binding.pager).getAdapter()).type) {
            case REGION:
              intent = new Intent(pageCallback.activity, RegionBrowserActivity.class);
              break;
            case GRAPE:
              intent = new Intent(pageCallback.activity, GrapeBrowserActivity.class);
              intent.putExtra("object_type", ObjectTypeId.GRAPE);
              break;
            default:
              intent = new Intent(pageCallback.activity, StyleBrowserActivity.class);
              intent.putExtra("object_type", ObjectTypeId.STYLE);
              break;
          }
          // The browser is a page: it opens on the first object the shown page lists.
          ViewPager2 pager = (ViewPager2) pageCallback.activity.binding.pager;
          Long objectId = ((PreferenceAdapter) pager.getAdapter()).getObjectId(pager.getCurrentItem());
          // "object_id" is only added when the adapter returns an id for the current page;
          // otherwise the browser starts without one.
          if (objectId != null) {
            intent.putExtra("object_id", objectId.longValue());
          }
          pageCallback.activity.startActivity(intent);
        }
        return;
      }
      case 16: {
        IxdaTixPresentationActivity ixdaTixPresentationActivity = (IxdaTixPresentationActivity) target;
        // Varargs key/value pairs: club id, type "Signup", page "You’re in control" and action
        // "Preview".
        Analytics.getInstance().track(Analytics.AnalyticsEvent.WINE_CLUB_SIGNUP_ACTION, "Club ID", ixdaTixPresentationActivity.clubId, "Type", "Signup", "Page", "You\u2019re in control", "Action", "Preview");
        // RESULT_OK is set before finish() so the calling screen gets it as a success.
        ixdaTixPresentationActivity.setResult(-1);
        ixdaTixPresentationActivity.finish();
        return;
      }
      case 17: {
        IxdaTixWineHolder wineHolder = (IxdaTixWineHolder) target;
        ListenerHelper.open(wineHolder.context, wineHolder.item, false);
        return;
      }
      case 18:
        ((IxdaTixManageActivity) ((ReloadItem) target).host).refresh();
        return;
      case 19: {
        IxdaTixManageActivity manageActivity = (IxdaTixManageActivity) ((NextBoxItem) target).host;
        // Both a connection and a next box are required. If either is missing, the same
        // no-connection message is shown and nothing is tracked or sent.
        if (NetworkUtils.isConnected() && manageActivity.subscriptionInfo.boxNext != null) {
          Analytics tracker = Analytics.getInstance();
          Analytics.AnalyticsEvent event = Analytics.AnalyticsEvent.WINE_CLUB_MANAGEMENT_ACTION;
          // Twelve slots hold six key/value pairs. Each status is stored as its tracking name, or
          // null when that status or box is missing.
          Serializable[] serializables = new Serializable[12];
          serializables[0] = "Club ID";
          serializables[1] = manageActivity.ixdaTix.id;
          serializables[2] = "Subscription status";
          SubscriptionStatus status = manageActivity.subscriptionInfo.status;
          serializables[3] = status != null ? status.getTrackingName() : null;
          serializables[4] = "Previous box status";
          IxdaTixBox boxPrevious = manageActivity.subscriptionInfo.boxPrevious;
          BoxStatus previousStatus;
          String trackingName;
          // The assignment inside the condition reads the previous box status only once the box is
          // known to be non-null.
          if (boxPrevious != null && (previousStatus = boxPrevious.status) != null) {
            trackingName = previousStatus.getTrackingName();
          } else {
            trackingName = null;
          }
          serializables[5] = trackingName;
          serializables[6] = "Next box status";
          BoxStatus nextStatus = manageActivity.subscriptionInfo.boxNext.status;
          serializables[7] = nextStatus != null ? nextStatus.getTrackingName() : null;
          serializables[8] = "Type";
          serializables[9] = "Subscription management";
          serializables[10] = "Action";
          serializables[11] = "Revoke skipping";
          tracker.track(event, serializables);
          // The loading view is shown before the unskip request is enqueued, and the request for
          // the next box's id is handled by an UnskipBoxCallback given this activity.
          manageActivity.loadingView.setVisibility(View.VISIBLE);
          manageActivity.api.unSkipBox(manageActivity.subscriptionInfo.boxNext.id).enqueue(new UnskipBoxCallback(manageActivity));
        } else {
          MessageUtils.show(manageActivity, R.string.no_internet_connection);
        }
        return;
      }
      case 20: {
        CartSummaryView cartView = (CartSummaryView) target;
        Serializable[] serializables = {"Cart ID", cartView.cart.id};
        // The event depends on where the cart view lives: the upsell event inside
        // UpsellingActivity, the single-cart event anywhere else.
        Analytics.getInstance().track(cartView.context instanceof UpsellingActivity
            ? Analytics.AnalyticsEvent.CART_BUTTON_CONTINUE_SHOPPING_UPSELL
            : Analytics.AnalyticsEvent.CART_BUTTON_CONTINUE_SHOPPING_SINGLE_CART, serializables);
        Intent intent = new Intent();
        // Same explore-results launch as the cart screen's, but it takes the package name from the
        // application instance and starts from the view's context.
        intent.setClassName(CoreApplication.instance.getPackageName(),
            "com.soltator.activities.ExploreResultsActivity");
        intent.putExtra("merchant_id", cartView.cart.merchant_id);
        cartView.context.startActivity(intent);
        return;
      }
      case 21:
        ((TasteProfileQuestionnaireAlternativeStyleFragment) target).onAnswerSelected(view, DrinkFrequency.SOMETIMES);
        return;
      case 22:
        ((TasteProfileQuestionnaireCompleteFragment) target).presenter.next();
        return;
      case 23:
        ((TasteProfileQuestionnairePreferredStyleFragment) target).onAnswerSelected(view, WineColor.FORTIFIED);
        return;
      case 24:
        // Here the target is a View whose context must be an Activity. The purchase screen starts
        // with no other arguments.
        BuyWineActivity.startFromWinePage(null, (Activity) ((View) target).getContext(), null);
        return;
      case 25: {
        SuggestionToggle toggle = (SuggestionToggle) target;
        // XOR flips the stored checked flag, and the new value is kept in checked for the filter
        // update.
        boolean checked = toggle.checked ^= true;
        SuggestionToggle.Listener listener = toggle.listener;
        if (listener != null) {
          SearchSuggestionsView suggestionsView = (SearchSuggestionsView) listener;
          // The listener is cast to SearchSuggestionsView. Its current query and each selected
          // filter list are passed back with the new toggle state, so only the toggle value
          // changes.
          suggestionsView.updateFilters(checked, suggestionsView.query, suggestionsView.selectedTypes,
              suggestionsView.selectedCountries, suggestionsView.selectedRegions, suggestionsView.selectedGrapes,
              suggestionsView.selectedStyles);
          suggestionsView.tracker.track(Analytics.AnalyticsEvent.SEARCH_SUGGESTION_ALL_ACTION);
        }
        return;
      }
      case 26: {
        final LogoPreference logoPreference = (LogoPreference) target;
        // The stored logo key is removed first. Any local image and the user's image id are then
        // cleared, server deletion is queued, and the placeholder is shown, all without waiting
        // for the server.
        CoreApplication.instance.getDefaultPreferences().edit().remove("pref_key_logo").apply();
        User user = UserSession.getCurrentUser();
        if (user != null) {
          WineImage wineImage = user.getWineImage();
          if (wineImage != null) {
            // The local WineImage is deleted before the id is nulled and the user saved. With no
            // signed-in user, only the preference, worker and placeholder steps run.
            wineImage.delete();
          }
          user.setImage_id(null);
          user.update();
        }
        // REPLACE means an earlier pending job under "queue_user_photo" is swapped for this one,
        // so repeated taps leave one deletion queued.
        ConnectedWorker.enqueue("queue_user_photo", DeleteUserPhotoWorker.class, androidx.work.ExistingWorkPolicy.REPLACE);
        logoPreference.logoView.setImageDrawable(PicassoHelper.getUserPlaceholderImage());
        return;
      }
      case 27: {
        ProfileBackgroundPreference backgroundPreference = (ProfileBackgroundPreference) target;
        // The local preference entry goes first, before the server-side deletion is queued below.
        backgroundPreference.preferences.edit().remove("preference_profile_background").apply();
        Context context = backgroundPreference.getContext();
        // Queue the server-side deletion as unique work that runs once a network is connected
        HashMap map = new HashMap<>();
        androidx.work.NetworkType networkType = androidx.work.NetworkType.CONNECTED;
        androidx.work.Constraints.Builder constraintsBuilder = new androidx.work.Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(networkType);
        androidx.work.Constraints constraints = constraintsBuilder.build();
        androidx.work.OneTimeWorkRequest.Builder requestBuilder = new androidx.work.OneTimeWorkRequest.Builder(DeleteUserBackgroundImageWorker.class);
        requestBuilder.setConstraints(constraints);
        androidx.work.Data inputData = new androidx.work.Data.Builder().putAll(map).build();
        androidx.work.Data.toByteArrayInternal(inputData);
        // The request is tagged "queue_background_image". That tag set is read again below to name
        // the unique work.
        androidx.work.WorkRequest request = requestBuilder.setInputData(inputData).addTag("queue_background_image").build();
        androidx.work.OneTimeWorkRequest workRequest = (androidx.work.OneTimeWorkRequest) request;
        System.currentTimeMillis();
        androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance(context);
        Set<String> tags = workRequest.getTags();
        // The unique work name is the first element of the request's tag set. REPLACE cancels any
        // pending work under that name, so only the latest deletion stays queued.
        workManager.beginUniqueWork((String) kotlin.collections.CollectionsKt.elementAt(tags, 0), androidx.work.ExistingWorkPolicy.REPLACE, workRequest).enqueue();
        return;
      }
      case 28:
        ((ActionItem) target).handler.onAction();
        return;
      default:
        // Reached by every actionId not listed above; the target is passed to the bottom sheet's
        // static action handler together with the clicked view.
        CustomGenericBottomSheetDialogFragment.onActionClick((CustomGenericBottomSheetDialogFragment) target, view);
        return;
    }
  }
}
