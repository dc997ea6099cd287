/*
 * Routes view clicks from many unrelated screens through one listener. The constructor stores a
 * target object and an integer action. onClick switches on the action, casts the target to the
 * type that case expects, and runs that screen's click behaviour. The creator must pair action and
 * target correctly: a mismatched pair only fails, with a ClassCastException, when the view is
 * clicked, and any action outside 0 to 28 runs the default map-launching branch. Behaviours
 * include checkout form validation, adding purchased wines to the local cellar database, finishing
 * activities with a result, and starting other screens.
 */
package app.camera;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.chip.Chip;
import com.stripe.android.model.CardBrand;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.StripeEditText;
import com.soltator.CoreApplication;
import com.soltator.activities.CellarListActivity;
import com.soltator.activities.DealsSubscribeLandingActivity;
import com.soltator.activities.MoodImageDetailsActivity;
import com.soltator.checkout.R;
import com.soltator.checkout.ShippingOptionsActivity;
import com.soltator.checkout.activities.DeliveryInstructionsActivityWithBottomSheetBehaviour;
import com.soltator.checkout.activities.FinalDeliveryAddressConfirmationActivity;
import com.soltator.checkout.activities.OrderConfirmationActivity;
import com.soltator.checkout.views.CardNumberTextInputLayout;
import com.soltator.checkout.views.CvcTextInputLayout;
import com.soltator.checkout.views.ExpiryDateTextInputLayout;
import com.soltator.databasemanager.othermodels.CellarHistoryType;
import com.soltator.databasemanager.othermodels.UserVisibility;
import com.soltator.databasemanager.models.Place;
import com.soltator.databasemanager.models.PlaceDao;
import com.soltator.databasemanager.models.UserCellar;
import com.soltator.databasemanager.models.UserRelationship;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.UserVintageDao;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.dialogfragments.ChangeAccountDialogFragment;
import com.soltator.fragments.BubbleGameFragment;
import com.soltator.fragments.DecimalRatingFragment;
import com.soltator.fragments.MediaStoreFragment;
import com.soltator.fragments.StoryCaptureCameraFragment;
import com.soltator.fragments.UserScanFragment;
import com.soltator.fragments.WineObjectTypeDetailsFragment;
import com.soltator.fragments.sisu.UserLandingFragment;
import com.soltator.jsonModels.address.AddressFormat;
import com.soltator.jsonModels.address.Billing;
import com.soltator.jsonModels.address.DisplayFields;
import com.soltator.marketsection.activities.MixedCaseActivity;
import com.soltator.marketsection.activities.OptionalFeedbackActivityWithBottomSheetBehaviour;
import com.soltator.marketsection.activities.ReferralCodeActivity;
import com.soltator.marketsection.activities.ReportSubmittedActivityWithBottomSheetBehaviour;
import com.soltator.marketsection.activities.TasteProfileSearchSignalBaseActivity;
import com.soltator.marketsection.activities.IxdaTixPreviewBaseActivity;
import com.soltator.restmanager.models.CartItemBackend;
import com.soltator.views.BubblesGameTextureView;
import com.soltator.views.FancyPriceView;
import com.soltator.views.KenBurnsButton;
import com.soltator.workers.AddCellarRecordWorker;

import accounts.AccountChangeCallback;

import app.ui2.MultiActionCallback;

import analytics.Analytics;

import billing.BillingViewModel;
import billing.FetchBillingTask;

import org.greenrobot.eventbus.EventBus;

import app.callbacks.CallbackDispatcher3;

import checkout.DeliveryInstructionsPresenter;
import checkout.SearchInputHandler;
import checkout.ValidationUtils;

import checks.Checks;

import app.orders.ui.AsyncHelper;
import utils.BillingHelper;
import common.PlaceHelper;


import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import database.AppHolder;

import app.clicks.OwnerDialog;

import events.CompareRemovedEvent;
import events.VintageAddedEvent;

import friends.FriendListModel;

import app.friends.FriendController;

import network.NetworkUtils;

import payment.PaymentMethod;

import permissions.PermissionRequester;

import pickup.PickupLocationsPresenter;

import places.MapLauncher;

import com.soltator.fragments.FindFriendsFragment;
import app.profile.ProfileAdapter;
import com.soltator.fragments.ProfileFragment;
import app.profile.SearchAllSoltatorFragment;

import ordersummary.AddressFragment;
import purchase.VintageRunnable;

import session.SessionHelper;

import shipping.ShippingLauncher;

import social.FacebookFriendsController;
import social.FacebookFriendsTask;

import strings.TextHelpers;

import users.VisibilityHelper;


import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared click listener; {@link #action} selects which behaviour runs against {@link #target}.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick. Values 0 to 28 have their own cases; every other value,
     * including negatives, runs the default branch, which treats target as a MapLauncher.
     */
    public final int action;
    /**
     * The object the chosen branch casts and acts on. Its runtime type must match what the case
     * for action expects, and the listener keeps a reference to it for as long as the listener
     * lives.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so a wrong target type shows up only on the first
     * click.
     */
    public DispatchingClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Reads action once and dispatches on it. Every case ends in its own return, so no
        // behaviour falls through into the next case.
        int selected = this.action;
        switch (selected) {
            case 0:
                // Quick-compare row: looks up the compare item at this holder's layout position in
                // its adapter, which must be a QuickCompareAdapter, and posts a
                // CompareRemovedEvent for it. It then hides the overlay and retry button (8 is
                // View.GONE) and shows the progress bar (0 is View.VISIBLE).
                QuickCompareAdapter.QuickCompareViewHolder quickCompareViewHolder = (QuickCompareAdapter.QuickCompareViewHolder) this.target;
                EventBus.getDefault().post(new CompareRemovedEvent(((QuickCompareAdapter) quickCompareViewHolder.getBindingAdapter()).compares.get(quickCompareViewHolder.getLayoutPosition())));
                quickCompareViewHolder.darkOverlay.setVisibility(8);
                quickCompareViewHolder.retryButton.setVisibility(8);
                quickCompareViewHolder.progressBar.setVisibility(0);
                return;
            case 1:
                // Address and payment step: hides the keyboard, validates the card fields, and
                // then either proceeds directly, stops, or starts remote billing-address
                // validation.
                AddressFragment addressFragment = (AddressFragment) this.target;
                // Hiding the keyboard is best effort. getCurrentFocus can be null when nothing has
                // focus, and any exception is swallowed so validation still runs; flag 2 is
                // InputMethodManager.HIDE_NOT_ALWAYS.
                try {
                    ((InputMethodManager) addressFragment.getSystemService("input_method")).hideSoftInputFromWindow(addressFragment.getCurrentFocus().getWindowToken(), 2);
                } catch (Exception unused) {
                }
                // Collects the card validation result. It stays false when the card or expiry row
                // is hidden, so such a form goes straight to the address checks below.
                boolean hasErrors;
                // Card fields are validated only when both the card row and the expiry row are
                // VISIBLE (0).
                if (addressFragment.paymentForm.cardFields.getVisibility() == 0 && addressFragment.paymentForm.expiryFields.getVisibility() == 0) {
                    // A missing card-number view counts as valid; otherwise the number must pass
                    // Stripe's isCardNumberValid.
                    if (addressFragment.paymentForm.cardNumberLayout.getCardNumberEditText() == null || addressFragment.paymentForm.cardNumberLayout.getCardNumberEditText().isCardNumberValid()) {
                        hasErrors = false;
                    } else {
                        CardNumberTextInputLayout cardNumberTextInputLayout = addressFragment.paymentForm.cardNumberLayout;
                        AppCompatEditText cardNumberInput = cardNumberTextInputLayout.editText;
                        Editable cardNumberText = cardNumberInput != null ? cardNumberInput.getText() : null;
                        // Empty or blank input gets the 'required' message with the card error
                        // icon, and non-blank invalid input gets 'invalid'. In both cases the
                        // field's own error state is switched on and hasErrors becomes true.
                        if (cardNumberText == null || TextHelpers.isBlank(cardNumberText)) {
                            ValidationUtils.showErrorWithIcon(cardNumberTextInputLayout.getContext(), cardNumberTextInputLayout, cardNumberTextInputLayout.getResources().getString(R.string.required), R.drawable.ic_payment_card_error);
                        } else {
                            CardNumberEditText cardNumberEditText = cardNumberTextInputLayout.editText;
                            if (cardNumberEditText != null && !cardNumberEditText.isCardNumberValid()) {
                                ValidationUtils.showErrorWithIcon(cardNumberTextInputLayout.getContext(), cardNumberTextInputLayout, cardNumberTextInputLayout.getResources().getString(R.string.invalid), R.drawable.ic_payment_card_error);
                            }
                        }
                        // Turns on the Stripe field's own error styling in addition to the
                        // layout's error message.
                        StripeEditText stripeEditText = cardNumberTextInputLayout.editText;
                        if (stripeEditText != null) {
                            stripeEditText.setShouldShowError(true);
                        }
                        hasErrors = true;
                    }
                    // Expiry is checked whatever the card result was, so one click can flag
                    // several fields at once. A null expiry view is skipped.
                    if (addressFragment.paymentForm.expiryLayout.getExpiryEditText() != null && !addressFragment.paymentForm.expiryLayout.getExpiryEditText().isDateValid()) {
                        ExpiryDateTextInputLayout expiryDateTextInputLayout = addressFragment.paymentForm.expiryLayout;
                        AppCompatEditText expiryInput = expiryDateTextInputLayout.editText;
                        CharSequence expiryText = expiryInput != null ? expiryInput.getText() : null;
                        // Uses the same split between required and invalid as the card number, but
                        // without an icon.
                        if (expiryText == null || expiryText.length() == 0) {
                            ValidationUtils.showError(expiryDateTextInputLayout.getContext(), expiryDateTextInputLayout, expiryDateTextInputLayout.getResources().getString(R.string.required));
                        } else {
                            ExpiryDateEditText expiryDateEditText = expiryDateTextInputLayout.editText;
                            if (expiryDateEditText != null && !expiryDateEditText.isDateValid()) {
                                ValidationUtils.showError(expiryDateTextInputLayout.getContext(), expiryDateTextInputLayout, expiryDateTextInputLayout.getResources().getString(R.string.invalid));
                            }
                        }
                        hasErrors = true;
                    }
                    // CVC validity is judged against the brand detected from the card number, so
                    // the same digits can pass for one brand and fail for another. A null CVC view
                    // skips this check.
                    if (addressFragment.paymentForm.cvcLayout.getCvcEditText() != null) {
                        CvcTextInputLayout cvcTextInputLayout = addressFragment.paymentForm.cvcLayout;
                        CardBrand brand = addressFragment.paymentForm.cardNumberLayout.getBrand();
                        AppCompatEditText cvcInput = cvcTextInputLayout.editText;
                        CharSequence cvcText = cvcInput != null ? cvcInput.getText() : null;
                        AppCompatEditText cvcEditText;
                        Editable cvcEditable;
                        String cvc;
                        boolean validCvc;
                        // The chained conditions assign cvcEditText, cvcEditable and cvc as they
                        // go. Any null or empty link leaves validCvc false, so empty input counts
                        // as invalid.
                        if (cvcText != null && cvcText.length() != 0 && (cvcEditText = cvcTextInputLayout.editText) != null
                                && (cvcEditable = cvcEditText.getText()) != null && (cvc = cvcEditable.toString()) != null) {
                            validCvc = brand.isValidCvc(cvc);
                        } else {
                            validCvc = false;
                        }
                        // On failure the layout and brand are read again to pick the message:
                        // 'required' when the text is empty, 'invalid' when the brand rejects it.
                        if (!validCvc) {
                            CvcTextInputLayout cvcTextInputLayout2 = addressFragment.paymentForm.cvcLayout;
                            CardBrand brand2 = addressFragment.paymentForm.cardNumberLayout.getBrand();
                            AppCompatEditText cvcInput2 = cvcTextInputLayout2.editText;
                            CharSequence cvcText2 = cvcInput2 != null ? cvcInput2.getText() : null;
                            if (cvcText2 == null || cvcText2.length() == 0) {
                                ValidationUtils.showError(cvcTextInputLayout2.getContext(), cvcTextInputLayout2, cvcTextInputLayout2.getResources().getString(R.string.required));
                            } else {
                                AppCompatEditText cvcInput3 = cvcTextInputLayout2.editText;
                                if (cvcInput3 != null) {
                                    Editable cvcEditable2 = cvcInput3.getText();
                                    if (cvcEditable2 != null) {
                                        String cvcValue = cvcEditable2.toString();
                                        if (cvcValue != null && !brand2.isValidCvc(cvcValue)) {
                                            ValidationUtils.showError(cvcTextInputLayout2.getContext(), cvcTextInputLayout2, cvcTextInputLayout2.getResources().getString(R.string.invalid));
                                        }
                                    }
                                }
                            }
                            hasErrors = true;
                        }
                    }
                } else {
                    hasErrors = false;
                }
                // A checked same-address box with no card errors proceeds at once, without
                // checking the address fields. Otherwise, any invalid address field or card error
                // stops here, and the messages have already been shown.
                if (addressFragment.paymentForm.sameAddressCheckbox.isChecked() && !hasErrors) {
                    addressFragment.proceed("Billing info");
                    return;
                } else if (addressFragment.addressForm.hasInvalidFields() || hasErrors) {
                    return;
                } else {
                    // When all fields are valid, the address format decides the path. A null
                    // format, display_fields or billing, or must_validate being false, leads to a
                    // direct proceed.
                    AddressFormat addressFormat = addressFragment.addressForm.addressFormat;
                    DisplayFields displayFields;
                    Billing billing;
                    if (addressFormat != null && (displayFields = addressFormat.display_fields) != null
                            && (billing = displayFields.billing) != null && billing.must_validate) {
                        // Remote validation: tracks the step, shows loading, launches
                        // FetchBillingTask on the view model's scope on the IO dispatcher, and
                        // observes validationResult with the fragment as lifecycle owner. Unlike
                        // the other paths, this one does not call proceed itself.
                        ValidationUtils.trackStep("Billing info", "Address Confirmation", addressFragment.analyticsScreen);
                        addressFragment.setLoading(true);
                        BillingViewModel billingViewModel = addressFragment.billingViewModel;
                        HashMap<String, String> fields = addressFragment.addressForm.getFields();
                        String countryCode = addressFragment.selectedCountryCode;
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(billingViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchBillingTask(false, billingViewModel, countryCode, fields, null));
                        billingViewModel.validationResult.observe(addressFragment, new com.stripe.android.a_2(addressFragment, 13));
                        return;
                    }
                    addressFragment.proceed("Billing info");
                    return;
                }
            case 2:
                // Edit-address button: tracks the event, sets RESULT_OK (-1) for the calling
                // screen, and finishes, allowing any shared-element transition to run.
                final FinalDeliveryAddressConfirmationActivity finalDeliveryAddressConfirmationActivity = (FinalDeliveryAddressConfirmationActivity) this.target;
                finalDeliveryAddressConfirmationActivity.trackEvent(Analytics.AnalyticsEvent.CHECKOUT_ADDRESS_CONFIRMATION_EDIT_ADDRESS);
                finalDeliveryAddressConfirmationActivity.setResult(-1);
                finalDeliveryAddressConfirmationActivity.supportFinishAfterTransition();
                return;
            case 3:
                // Add to cellar after an order. It finds or creates a Place for the merchant and
                // groups cart items by vintage id. For each vintage it ensures a UserVintage row,
                // records a cellar addition and runs a VintageRunnable. Finally it shows the added
                // indicator and makes the add button INVISIBLE (4).
                final OrderConfirmationActivity orderConfirmationActivity = (OrderConfirmationActivity) this.target;
                final String name = orderConfirmationActivity.cart.merchant.getName();
                // Looks up an existing Place whose name equals the merchant name exactly, taking
                // at most one row.
                QueryBuilder placeQuery = AppHolder.placeDao().queryBuilder();
                placeQuery.where(PlaceDao.Properties.Name.eq(name), new WhereCondition[0]);
                placeQuery.limit(1);
                Place place = (Place) placeQuery.unique();
                // When nothing matches, inserts a place through PlaceHelper, passing tos_url when
                // it is non-null, and loads the new row by the returned key. place can still be
                // null if that load finds nothing, which the check further down handles.
                if (place == null) {
                    String tosUrl = orderConfirmationActivity.cart.merchant.tos_url;
                    place = AppHolder.placeDao().load(PlaceHelper.insertPlace(orderConfirmationActivity, name, tosUrl == null ? androidx.preference.c_2.h("https://www.google.com/search?", name) : tosUrl));
                }
                // Maps vintage id to bottle count and skips items without a vintage. A later item
                // for the same vintage replaces the earlier count rather than adding to it: items
                // for vintage 7 with 2 and then 3 bottles leave 7 mapped to 3.
                final HashMap hashMap = new HashMap();
                for (CartItemBackend cartItemBackend : orderConfirmationActivity.cart.items) {
                    Vintage vintage = cartItemBackend.vintage;
                    if (vintage != null) {
                        hashMap.put(vintage.getId(), cartItemBackend.bottle_count);
                    }
                }
                Iterator vintageIds = hashMap.keySet().iterator();
                while (vintageIds.hasNext()) {
                    final long longValue = ((Long) vintageIds.next()).longValue();
                    // Selects UserVintage rows for this vintage id together with a condition built
                    // on User_id, and uses only the first match.
                    QueryBuilder userVintageQuery = AppHolder.userVintageDao().queryBuilder();
                    userVintageQuery.where(androidx.preference.c_2.k(UserVintageDao.Properties.User_id), new WhereCondition[]{UserVintageDao.Properties.Vintage_id.eq(longValue)});
                    List matches = userVintageQuery.list();
                    UserVintage userVintage = (matches == null || matches.isEmpty()) ? null : (UserVintage) matches.get(0);
                    // With no existing row, builds one for this vintage with the id from
                    // CoreApplication.j() as user and local_label_id from the loaded Vintage
                    // (passed through Checks.requireVintage). It stores the row and posts
                    // VintageAddedEvent with its local id.
                    if (userVintage == null) {
                        userVintage = new UserVintage();
                        userVintage.setUser_id(CoreApplication.j());
                        userVintage.setVintage_id(longValue);
                        userVintage.setCreated_at(new Date());
                        userVintage.setLocal_label_id(Checks.requireVintage(AppHolder.vintageDao().load(longValue)).getId());
                        AppHolder.userVintageDao().insertOrReplace(userVintage);
                        EventBus.getDefault().post(new VintageAddedEvent(userVintage.getLocal_id()));
                    }
                    // Sets the merchant place as scan location on new and existing rows alike.
                    // update writes the change and refresh reloads the entity from the database.
                    if (place != null) {
                        userVintage.setScan_location_id(place.getLocal_id());
                        userVintage.update();
                        userVintage.refresh();
                    }
                    // Each vintage gets a new cellar history entry of type add, holding this
                    // order's bottle count for it. Its local_cellar_id is set to the vintage id,
                    // and the entry is stored before being handed, with the UserVintage, to
                    // AddCellarRecordWorker.q.
                    final UserCellar userCellar = new UserCellar();
                    userCellar.setLocal_cellar_id(userVintage.getVintage_id());
                    userCellar.setType(CellarHistoryType.add);
                    userCellar.setCreated_at(new Date());
                    userCellar.setCount((Integer) hashMap.get(longValue));
                    AppHolder.userCellarDao().insert(userCellar);
                    AddCellarRecordWorker.q(userCellar, userVintage, false);
                    // A new single-thread executor runs one VintageRunnable per vintage. shutdown
                    // lets that task finish but accepts no more, so the executor's thread ends
                    // afterwards.
                    ExecutorService vintageExecutor = Executors.newSingleThreadExecutor();
                    vintageExecutor.execute(new VintageRunnable(longValue));
                    vintageExecutor.shutdown();
                }
                ((FancyPriceView) orderConfirmationActivity.binding.addedCellar).setVisibility(0);
                ((FancyPriceView) orderConfirmationActivity.binding.addCellar).setVisibility(4);
                return;
            case 4:
                // Opens shipping options for the launcher's cart id. The result comes back to the
                // launcher's context under request code 564.
                ShippingLauncher shippingLauncher = (ShippingLauncher) this.target;
                Intent shippingIntent = new Intent(shippingLauncher.context, ShippingOptionsActivity.class);
                shippingIntent.putExtra("ARG_SHOPPING_CART_ID", shippingLauncher.cartId);
                shippingLauncher.context.startActivityForResult(shippingIntent, 564);
                return;
            case 5:
                // Hides the search chip, tracks the action, and searches around the presenter's
                // stored searchCenter rather than any position taken from the click.
                PickupLocationsPresenter pickupLocationsPresenter = (PickupLocationsPresenter) this.target;
                ((Chip) pickupLocationsPresenter.viewHolder.searchChip).setVisibility(8);
                pickupLocationsPresenter.analytics.track(Analytics.AnalyticsEvent.CHECKOUT_PICKUP_LOCATIONS_ACTION, "Type", "Search this area");
                pickupLocationsPresenter.searchAround(pickupLocationsPresenter.searchCenter);
                return;
            case 6:
                DeliveryInstructionsPresenter deliveryInstructionsPresenter = (DeliveryInstructionsPresenter) this.target;
                // A delivery-instructions support value of 1 shows the instructions through
                // ValidationUtils with the current input text. Any other value opens the
                // bottom-sheet editor with the cart id and text, and its result comes back to the
                // host activity under request code 1000.
                if (deliveryInstructionsPresenter.order.merchant.shipping_options.deliveryInstructions.support.intValue() == 1) {
                    ValidationUtils.showDeliveryInstructions(deliveryInstructionsPresenter.activity, deliveryInstructionsPresenter.input.getEditText().getText().toString());
                    return;
                } else {
                    ComponentActivity hostActivity = deliveryInstructionsPresenter.activity;
                    long cartId = deliveryInstructionsPresenter.order.id;
                    String instructionsText = deliveryInstructionsPresenter.input.getText();
                    Intent instructionsIntent = new Intent(hostActivity, DeliveryInstructionsActivityWithBottomSheetBehaviour.class);
                    instructionsIntent.putExtra("ARG_SHOPPING_CART_ID", cartId);
                    instructionsIntent.putExtra("delivery_instructions_text", instructionsText);
                    hostActivity.startActivityForResult(instructionsIntent, 1000);
                    return;
                }
            case 7:
                // Searches with the input text exactly as typed: no trimming or emptiness check
                // happens here.
                SearchInputHandler searchInputHandler = (SearchInputHandler) this.target;
                searchInputHandler.search(searchInputHandler.searchInput.getText().toString(), false);
                return;
            case 8:
                // Calls changeAccount on the host of the fragment's callback, which must be an
                // AccountChangeCallback for the cast to succeed, and then dismisses the dialog.
                ChangeAccountDialogFragment changeAccountDialogFragment = (ChangeAccountDialogFragment) this.target;
                ChangeAccountDialogFragment.Callback callback = changeAccountDialogFragment.mCallback;
                ((AccountChangeCallback) callback).host.changeAccount();
                changeAccountDialogFragment.dismiss();
                return;
            case 9:
                // Only closes the owner dialog.
                Dialog dialog = (OwnerDialog) this.target;
                dialog.dismiss();
                return;
            case 10:
                // Restarts the game before showing its view, then hides the play button and title
                // so only the game stays on screen.
                BubbleGameFragment bubbleGameFragment = (BubbleGameFragment) this.target;
                BubblesGameTextureView bubblesGameTextureView = (BubblesGameTextureView) bubbleGameFragment.getBinding().gameView;
                bubblesGameTextureView.restartGame();
                bubblesGameTextureView.setVisibility(0);
                ((KenBurnsButton) bubbleGameFragment.getBinding().playButton).setVisibility(8);
                ((TextView) bubbleGameFragment.getBinding().titleText).setVisibility(8);
                return;
            case 11:
                DecimalRatingFragment decimalRatingFragment = (DecimalRatingFragment) this.target;
                // A rating of 0 means nothing was picked, and the click does nothing. Any non-zero
                // rating submits the review through the sheet and tracks it.
                if (decimalRatingFragment.binding.ratingBar.getRating() != 0.0f) {
                    decimalRatingFragment.sheet.submitReview();
                    Analytics.instance().track(Analytics.AnalyticsEvent.WINE_RATING_ACTION, "Type", "Add a review");
                    return;
                }
                return;
            case 12:
                // Acts only when a network is selected. It shows follow-all and hides
                // unfollow-all. A logged-out user is sent to login; for a logged-in user, one
                // async task starts for each friend with a pending request or an existing follow.
                FindFriendsFragment findFriendsFragment2 = (FindFriendsFragment) this.target;
                if (findFriendsFragment2.selectedNetwork != null) {
                    findFriendsFragment2.followAllButton.setVisibility(0);
                    findFriendsFragment2.unfollowAllButton.setVisibility(8);
                    final FriendListModel friendListModel = findFriendsFragment2.friendsAdapter.model;
                    List<FriendListModel.FriendItem> friends = friendListModel.items;
                    final FragmentActivity fragmentActivity = friendListModel.activity;
                    if (!SessionHelper.isLoggedIn()) {
                        SessionHelper.showLogin();
                    } else if (friends != null) {
                        Iterator<FriendListModel.FriendItem> friendItems = friends.iterator();
                        while (friendItems.hasNext()) {
                            final FriendListModel.FriendItem item = friendItems.next();
                            VisibilityHelper.getVisibility(item.getId(), item.getVisibilityValue());
                            final UserRelationship relationship = item.getRelationship();
                            // A null relationship counts as neither requested nor followed, so no
                            // task starts for that friend.
                            boolean followRequested = relationship != null && relationship.getFollow_requested();
                            boolean followedByMe = relationship != null && relationship.getIs_followed_by_me();
                            // A pending request takes precedence over an existing follow.
                            if (followRequested) {
                                AsyncHelper.run(fragmentActivity, new MultiActionCallback(2, relationship, item));
                            } else if (followedByMe) {
                                AsyncHelper.run(fragmentActivity, new com.facebook.login.e_2(3, relationship, item));
                            }
                        }
                    }
                    // Refreshes the model in every branch, including after a login prompt or a
                    // null friend list.
                    friendListModel.refresh();
                    return;
                }
                return;
            case 13:
                // The click is ignored when the fragment has no activity. When Android asks for a
                // rationale, the storage permission is requested again with request code 1.
                // Otherwise this app's details page in system settings is opened, using a URI
                // built from the package: prefix and the activity's package name.
                MediaStoreFragment mediaStoreFragment = (MediaStoreFragment) this.target;
                if (mediaStoreFragment.getActivity() != null) {
                    if (mediaStoreFragment.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                        PermissionRequester.requestPermissions(mediaStoreFragment.getActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                        return;
                    }
                    Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    StringBuilder packageUri = android.support.v4.media.e_2.h("package:");
                    packageUri.append(mediaStoreFragment.getActivity().getPackageName());
                    settingsIntent.setData(Uri.parse(packageUri.toString()));
                    mediaStoreFragment.startActivity(settingsIntent);
                    return;
                }
                return;
            case 14:
                ProfileAdapter.ProfileViewHolder profileViewHolder = (ProfileAdapter.ProfileViewHolder) this.target;
                if (profileViewHolder.adapter.user != null) {
                    // Tracking and navigation happen only when the adapter has a user. The wine
                    // count is read from the host, which must be a ProfileFragment.
                    Analytics.instance().track(Analytics.AnalyticsEvent.PROFILE_BUTTON_LIST_ITEM, "List", "My cellar", "Number of wines", ((ProfileFragment) profileViewHolder.adapter.listener).avatarCount);
                    // The cellar-list intent is built on the adapter fragment's activity and
                    // started through ProfileAdapter.openActivity.
                    ProfileAdapter.openActivity(profileViewHolder.adapter, new Intent(profileViewHolder.adapter.fragment.getActivity(), CellarListActivity.class));
                    return;
                }
                return;
            case 15:
                ((SearchAllSoltatorFragment) this.target).resetResults(0);
                return;
            case 16:
                StoryCaptureCameraFragment storyCaptureCameraFragment = (StoryCaptureCameraFragment) this.target;
                // Finishes the whole hosting activity, not just this fragment, allowing its exit
                // transition.
                storyCaptureCameraFragment.getActivity().supportFinishAfterTransition();
                return;
            case 17:
                UserScanFragment userScanFragment = (UserScanFragment) this.target;
                // Sets RESULT_OK with SEE_REVIEW under action_request so the caller receives that
                // request, then finishes the activity.
                FragmentActivity scanActivity = userScanFragment.getActivity();
                Intent resultIntent = new Intent();
                resultIntent.putExtra("action_request", MoodImageDetailsActivity.ActionRequest.SEE_REVIEW);
                scanActivity.setResult(-1, resultIntent);
                scanActivity.supportFinishAfterTransition();
                return;
            case 18:
                WineObjectTypeDetailsFragment wineObjectTypeDetailsFragment = (WineObjectTypeDetailsFragment) this.target;
                // Hands the click entirely to the fragment.
                wineObjectTypeDetailsFragment.onActionClicked();
                return;
            case 19:
                UserLandingFragment userLandingFragment = (UserLandingFragment) this.target;
                // The click is tracked before the network check, so offline taps are counted too.
                // Offline, NO_INTERNET is posted to the view model's error LiveData. Online,
                // loading is shown, and Google sign-in starts only if the fragment still has an
                // activity; otherwise loading stays on.
                userLandingFragment.getTracker().track(Analytics.AnalyticsEvent.SISU_START_SCREEN_CLICK_GOOGLE);
                if (NetworkUtils.isNetworkAvailable()) {
                    userLandingFragment.getViewModel().showLoading(true);
                    FragmentActivity landingActivity = userLandingFragment.getActivity();
                    if (landingActivity != null) {
                        userLandingFragment.getViewModel().startGoogleSiSu();
                        return;
                    }
                    return;
                }
                userLandingFragment.getViewModel().errorMessageLiveData.postValue("NO_INTERNET");
                return;
            case 20:
                // Does nothing without a listener. The listener must be a CallbackDispatcher3
                // whose target is a DealsSubscribeLandingActivity, and that activity starts the
                // subscription.
                BillingHelper billingHost = (BillingHelper) this.target;
                BillingHelper.BillingListener billingListener = billingHost.listener;
                if (billingListener != null) {
                    DealsSubscribeLandingActivity dealsSubscribeLandingActivity = (DealsSubscribeLandingActivity) ((CallbackDispatcher3) billingListener).target;
                    dealsSubscribeLandingActivity.startSubscription();
                    return;
                }
                return;
            case 21:
                FacebookFriendsController facebookFriendsController = (FacebookFriendsController) this.target;
                // Passes the LAUNCH_FACEBOOK_FRIENDS action string to the controller's handler.
                facebookFriendsController.handleAction("LAUNCH_FACEBOOK_FRIENDS");
                return;
            case 22:
                FriendController friendController = (FriendController) this.target;
                // Runs a FacebookFriendsTask built with this controller and the argument 1,
                // through AsyncHelper on the controller's activity.
                AsyncHelper.run(friendController.activity, new FacebookFriendsTask(friendController, 1));
                return;
            case 23:
                MixedCaseActivity mixedCaseActivity = (MixedCaseActivity) this.target;
                // Selects Google Pay as the payment method, passing true as the second argument.
                mixedCaseActivity.selectPaymentMethod(PaymentMethod.GOOGLE_PAY, true);
                return;
            case 24:
                OptionalFeedbackActivityWithBottomSheetBehaviour optionalFeedbackActivityWithBottomSheetBehaviour = (OptionalFeedbackActivityWithBottomSheetBehaviour) this.target;
                Intent feedbackIntent = new Intent();
                // Returns the trimmed feedback as OPTIONAL_FEEDBACK_TEXT with RESULT_OK. An empty
                // entry is still returned, as an empty string.
                feedbackIntent.putExtra("OPTIONAL_FEEDBACK_TEXT", optionalFeedbackActivityWithBottomSheetBehaviour.feedbackInput.getText().toString().trim());
                optionalFeedbackActivityWithBottomSheetBehaviour.setResult(-1, feedbackIntent);
                optionalFeedbackActivityWithBottomSheetBehaviour.supportFinishAfterTransition();
                return;
            case 25:
                ReferralCodeActivity referralCodeActivity = (ReferralCodeActivity) this.target;
                // Switches to the email step and tracks the 'Different email' action on the
                // referral band.
                referralCodeActivity.showEmailStep();
                Analytics.instance().track(Analytics.AnalyticsEvent.MARKET_ACTION_BAND, "Band type", "Referral program", "Action", "Different email");
                return;
            case 26:
                FragmentActivity reportActivity = (ReportSubmittedActivityWithBottomSheetBehaviour) this.target;
                // Closes the report confirmation sheet without setting a result.
                reportActivity.supportFinishAfterTransition();
                return;
            case 27:
                TasteProfileSearchSignalBaseActivity tasteProfileSearchSignalBaseActivity = (TasteProfileSearchSignalBaseActivity) this.target;
                // Hands the click to the activity's applySearch.
                tasteProfileSearchSignalBaseActivity.applySearch();
                return;
            case 28:
                IxdaTixPreviewBaseActivity ixdaTixPreviewBaseActivity = (IxdaTixPreviewBaseActivity) this.target;
                // Hands the click to the activity's onContinueClicked.
                ixdaTixPreviewBaseActivity.onContinueClicked();
                return;
            default:
                // Default branch for every unmatched action: opens the place's map link with a
                // VIEW intent. It does nothing when the link is null or empty, since
                // TextUtils.isEmpty covers both; if no app can handle the URI, startActivity
                // throws.
                MapLauncher mapLauncher = (MapLauncher) this.target;
                if (!TextUtils.isEmpty(mapLauncher.place.map)) {
                    mapLauncher.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mapLauncher.place.map)));
                    return;
                }
                return;
        }
    }
}
