/*
 * Routes every value from an observed LiveData to one screen, chosen by the integer tag fixed when
 * the observer is built. onChanged casts the stored target and the emitted value to the types that
 * tag expects, then runs that screen's reaction. The reactions include forwarding to the payment
 * and 3DS classes' handlers, finishing activities, rebuilding the billing address form, paging
 * rankings, redrawing pickup markers, reporting quantity errors and refreshing cost views. The
 * creator must pair each tag with the matching target, or the first cast throws a
 * ClassCastException.
 */
package app.observers

import ordersummary.AddressFragment
import analytics.Analytics.AnalyticsEvent
import android.app.Activity
import android.content.Intent
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.checkout.state.CheckoutForm
import checkoutui.AddressFormHelper
import checkoutui.ShippingEventLogger
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity
import com.stripe.android.payments.paymentlauncher.PaymentResult
import com.stripe.android.paymentsheet.PaymentSheetActivity
import com.stripe.android.paymentsheet.model.PaymentSheetViewState
import com.stripe.android.stripe3ds2.transaction.ChallengeRequestResult
import com.stripe.android.stripe3ds2.transaction.ChallengeResult
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.stripe3ds2.views.ChallengeFragment
import com.stripe.android.view.AddPaymentMethodActivity
import com.stripe.android.view.PaymentAuthWebViewActivity
import com.stripe.android.view.PaymentMethodsActivity
import com.soltator.CoreApplication
import com.soltator.activities.CampaignHostActivity
import com.soltator.activities.CapturePostPhotoActivity
import com.soltator.activities.CropPhotoActivity
import com.soltator.activities.EditorNoteActivity
import com.soltator.activities.EditorialTakeOverActivity
import com.soltator.activities.NotificationsActivityImpl
import com.soltator.activities.RankActivity
import com.soltator.activities.SplashActivity
import com.soltator.checkout.R as CheckoutR
import com.soltator.checkout.activities.ConfirmAddressActivity
import com.soltator.databasemanager.models.Country
import com.soltator.dialogfragments.NotificationDialogFragment
import com.soltator.dialogfragments.SelectCountryAndStateWithSearchDialogFragment
import com.soltator.fragments.DecimalRatingFragment
import com.soltator.fragments.DecimalReviewFragment
import com.soltator.fragments.QuantityPickerBottomSheetDialogFragment
import com.soltator.fragments.sisu.EnterEmailFragment
import com.soltator.fragments.sisu.UserLandingFragment
import com.soltator.fragments.sisu.UserSignInFragment
import com.soltator.jsonModels.CountryManager
import com.soltator.jsonModels.Notification
import com.soltator.jsonModels.Ranks
import com.soltator.jsonModels.IxdaTix
import com.soltator.jsonModels.address.AddressFormat
import com.soltator.jsonModels.address.FieldError
import com.soltator.marketsection.OrderHistoryOverviewFragment
import com.soltator.marketsection.activities.OrderHistoryActivity
import com.soltator.marketsection.activities.IxdaTixPreviewActivity
import com.soltator.marketsection.activities.IxdaTixPreviewBaseActivity
import com.soltator.models.InputFieldErrorModel
import com.soltator.models.ListItem
import com.soltator.restmanager.jsonModels.MixedCaseWithCosts
import com.soltator.restmanager.models.ContentWidget
import com.soltator.restmanager.models.PickupLocations
import com.soltator.viewModels.ReviewViewModel
import com.soltator.viewmodels.CropPhotoViewModel
import com.soltator.viewmodels.SelectCountryViewModel
import com.soltator.views.AnimationUtils
import com.soltator.views.PicassoHelper
import com.soltator.views.R as ViewsR
import com.soltator.views.Util
import com.soltator.views.designcomponents.ErrorMessageType
import app.orders.ui.MessageUtils
import core.Resource
import imaging.PicassoInstance
import java.io.File
import java.math.BigDecimal
import java.util.Locale
import listeners.DispatchingListener
import logging.ErrorLogger
import mapmodels.MapException
import retrofit2.Response as RetrofitResponse
import paymentmethods.PaymentMethodResult
import paymentsheet.PaymentSheetHost
import pickup.PickupMapFragment
import ranks.RankAdapter
import reviews.ReviewHost
import runnables.DispatchRunnable
import state.ValueState
import toggles.CheckedChangeDispatcher
import locale.LocaleUtils
import soltator.web.app.R
import wrappers.WrappedObject

/**
 * One instance serves one target for one tag. Every branch casts target to a non-null type, so
 * target must be non-null whatever the tag. Tags 0 to 26 have their own branches, and every other
 * value, negative ones included, falls to the final else branch.
 */
class DispatchingObserver(val target: Any?, val tag: Int) : Observer<Any?> {
    /**
     * Needed because several branches cast to generic types, such as ValueState<Any?>,
     * List<Notification> and List<FieldError>. Those casts are not checked against the element
     * type, so a wrong element type only fails later, when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(data: Any?) {
        when (tag) {
            // Passes the emitted value through unchanged, null included, so the ValueState mirrors
            // the observed LiveData.
            0 -> (target as ValueState<Any?>).setValue(data)
            // Tags 1 to 7 do no work here beyond the casts. They pass the target and the value to
            // static handlers on the payment and 3DS classes, which decide what follows.
            1 -> PaymentLauncherConfirmationActivity.E2(
                target as PaymentLauncherConfirmationActivity,
                data as PaymentResult
            )
            2 -> PaymentSheetActivity.Y2(target as PaymentSheetHost, data as PaymentSheetViewState)
            3 -> ChallengeActivity.H2(target as ChallengeActivity, data as ChallengeResult)
            4 -> ChallengeFragment.P(target as ChallengeFragment, data as ChallengeRequestResult)
            5 -> AddPaymentMethodActivity.F2(target as AddPaymentMethodActivity, data as PaymentMethodResult)
            // Tags 6 and 7 cast to the non-null Boolean, so a null emission throws here rather
            // than reaching the handler.
            6 -> PaymentAuthWebViewActivity.E2(target as PaymentAuthWebViewActivity, data as Boolean)
            7 -> PaymentMethodsActivity.H2(target as PaymentMethodsActivity, data as Boolean)
            8 -> {
                val activity = target as CapturePostPhotoActivity
                // The emitted value must be a non-null File; the activity decides what to do with
                // the captured photo.
                activity.onPhotoCaptured(data as File)
            }
            9 -> {
                val activity = target as CropPhotoActivity
                val state = data as CropPhotoViewModel.Action
                // Branches on the enum ordinal, not the constant, so reordering Action
                // changes which branch runs. Ordinal 0 finishes with RESULT_OK, 1 finishes with
                // RESULT_CANCELED, 2 makes the crop fragment usable again only if it is still
                // added, and any later ordinal does nothing.
                when (state.ordinal) {
                    0 -> {
                        activity.setResult(Activity.RESULT_OK)
                        activity.supportFinishAfterTransition()
                    }
                    1 -> {
                        activity.setResult(Activity.RESULT_CANCELED)
                        activity.supportFinishAfterTransition()
                    }
                    2 -> {
                        // A null crop fragment makes this ordinal a no-op, with no error and no
                        // change to the activity.
                        activity.uCropFragment?.let { uCropFragment ->
                            if (uCropFragment.isAdded) {
                                uCropFragment.N1.isClickable = true
                                uCropFragment.a.L1(true)
                                uCropFragment.h.k(uCropFragment.O1, uCropFragment.P1, com.yalantis.ucrop.a_2(uCropFragment))
                            }
                        }
                    }
                    else -> { }
                }
            }
            10 -> {
                val host = target as ReviewHost
                val completionListener = data as ReviewViewModel.CompletionListener?
                if (completionListener != null && host.currentFragment() !is DecimalReviewFragment) {
                    host.showFragment(host.decimalReviewFragment)
                }
            }
            11 -> {
                val activity = target as EditorNoteActivity
                val resource = data as Resource<*>?

                if (resource is Resource.Success<*>) {
                    val soltatorUser = resource.data as CountryManager
                    val user = soltatorUser.user
                    (activity.binding.curatorText as TextView).text =
                        activity.getString(R.string.by_x_wine_curator_at_soltator, if (user != null) user.alias else "")
                    val smallSquare = soltatorUser.user?.image?.variations?.small_square
                    val requestCreator = PicassoInstance.get().load(smallSquare)
                    // Transformations run in the order they are added, so the profile
                    // transformation is applied before the bordered one.
                    requestCreator.data.transform(PicassoHelper.profileImageTransformation)
                    requestCreator.deferred = true
                    requestCreator.centerCrop()
                    requestCreator.data.transform(PicassoHelper.borderedProfileImageTransformation)
                    requestCreator.into(activity.binding.curatorImage as ImageView, null)
                }
            }
            12 -> {
                val editorialTakeOverActivityHost = target as CampaignHostActivity
                val resource = data as Resource<*>?

                if (resource is Resource.Success<*>) {
                    val campaign = resource.data as ContentWidget
                    val editorialCardTakeOver = ContentWidget.CampaignType.editorial_card_take_over
                    if (campaign.type == editorialCardTakeOver) {
                        val editorialTakeOverIntent = Intent(editorialTakeOverActivityHost, EditorialTakeOverActivity::class.java)
                        editorialTakeOverIntent.putExtra("content_widget", campaign)
                        editorialTakeOverActivityHost.startActivity(editorialTakeOverIntent)
                        // Runs after startActivity. The tracker is nullable, so when it is null
                        // the campaign is opened and tracked but not marked as shown.
                        editorialTakeOverActivityHost.campaignManager.tracker?.markShown(editorialCardTakeOver, campaign)
                        // The event arguments are key/value pairs in sequence, so adding a field
                        // means adding both a label and a value.
                        editorialTakeOverActivityHost.analytics.track(AnalyticsEvent.CAMPAIGN_SHOW, "Campaign type", campaign.type, "Campaign ID", campaign.id, "Campaign Name", campaign.title, "Page", campaign.page, "Action", "Campaign - Show")
                    }
                } else if (!LocaleUtils.isRestricted() && CoreApplication.session.isActive) {
                    editorialTakeOverActivityHost.scheduler.schedule(androidx.activity.b_2(editorialTakeOverActivityHost, 10), 2000L)
                }
            }
            13 -> {
                val notificationsActivity = target as NotificationsActivityImpl
                val resource = data as Resource<*>?

                if (resource is Resource.Success<*>) {
                    // The first cast only checks emptiness. The list is cast again below to read
                    // each notification, and that cast is unchecked, so an element of another type
                    // fails only while iterating.
                    val latestNotifications = resource.data as Collection<*>

                    // An empty list leaves noDeviceNotifications at its previous value, so the
                    // state chosen below then depends on earlier emissions. For a non-empty list,
                    // the flag ends true only when no item is delivered to the device.
                    if (!latestNotifications.isEmpty()) {
                        notificationsActivity.noDeviceNotifications = true
                        for (item in resource.data as List<Notification>) {
                            if (item.isDeliverDevice) {
                                notificationsActivity.noDeviceNotifications = false
                                break
                            }
                        }
                    }

                    // Example: items with isDeliverDevice false and true clear the flag, so state
                    // 2 is shown. A list in which every item has it false keeps the flag set, so
                    // state 3 is shown.
                    if (notificationsActivity.noDeviceNotifications) {
                        notificationsActivity.showState(3)
                    } else {
                        notificationsActivity.showState(2)
                    }
                } else if (resource is Resource.Error) {
                    notificationsActivity.showState(2)
                }
            }
            14 -> {
                val rankActivity = target as RankActivity
                val ranks = data as Ranks
                // A null or empty page ends paging. The load-more item is removed so it is no
                // longer offered, and the offset and limit stay as they were.
                if (ranks.rankings == null || ranks.rankings.isEmpty()) {
                    if (rankActivity.rankings.contains(rankActivity.loadMoreItem)) {
                        rankActivity.rankings.remove(rankActivity.loadMoreItem)
                    }
                    rankActivity.pagerAdapter.notifyDataSetChanged()
                } else {
                    val model = rankActivity.rankViewModel
                    val offset = model.friendsOffset

                    // An offset of 0 marks the first page.
                    if (offset == 0) {
                        // First page
                        model.friendsOffset = offset + 3
                        model.friendsLimit += 14
                        rankActivity.description = ranks.description
                        // The load-more item is removed before new rows are added and is added
                        // back afterward. This keeps it last in the list and present at most once.
                        if (rankActivity.rankings.contains(rankActivity.loadMoreItem)) {
                            rankActivity.rankings.remove(rankActivity.loadMoreItem)
                        }
                        rankActivity.rankings.addAll(ranks.rankings)
                        // On the first page the test is on the whole list size. A first page of 3
                        // or more rankings offers loading more.
                        if (rankActivity.rankings.size >= 3) rankActivity.rankings.add(rankActivity.loadMoreItem)

                    } else {
                        // Offsets step 3 → 20 → 40 → 60, each later request asking for 20 rows.
                        // Any offset below 20 jumps straight to 20.
                        if (offset < 20) {
                            model.friendsOffset = 20
                        } else {
                            model.friendsOffset = offset + 20
                        }
                        model.friendsLimit = 20
                        rankActivity.description = ranks.description
                        if (rankActivity.rankings.contains(rankActivity.loadMoreItem)) {
                            rankActivity.rankings.remove(rankActivity.loadMoreItem)
                        }
                        rankActivity.rankings.addAll(ranks.rankings)
                        // Unlike the first page, this tests only the rows just received. Example:
                        // a page of 17 or more rows keeps the load-more item, and a page of 10
                        // drops it, which stops further paging.
                        if (ranks.rankings.size >= 17) rankActivity.rankings.add(rankActivity.loadMoreItem)
                    }

                    // Adapters are keyed by the description uppercased in the default locale, so
                    // pages of one description reuse one adapter. The list handed over includes
                    // the load-more item when present.
                    if (!rankActivity.rankings.isEmpty()) {
                        val adapter = rankActivity.pagerAdapter.getAdapter(rankActivity.description.uppercase(Locale.getDefault())) as RankAdapter?
                        if (adapter == null) {
                            // The new adapter gets a copy of the list, so later changes to
                            // rankings reach it only through the refill in the else branch.
                            val newAdapter = RankAdapter(rankActivity, ArrayList(rankActivity.rankings), rankActivity.userId)
                            rankActivity.pagerAdapter.addAdapter(rankActivity.description.uppercase(Locale.getDefault()), newAdapter)
                        } else {
                            // Change notifications are switched off while the adapter is cleared
                            // and refilled, so it is not notified at each step. They are switched
                            // back on afterward, before the pager adapter is notified.
                            adapter.setNotifyOnChange(false)
                            adapter.clear()
                            adapter.addAll(rankActivity.rankings)
                            adapter.setNotifyOnChange(true)
                        }
                    }
                    rankActivity.pagerAdapter.notifyDataSetChanged()
                }
            }
            15 -> {
                val splashActivity = target as SplashActivity
                // The emitted value is ignored, so each emission, whatever it holds, calls
                // continueStartup again.
                splashActivity.continueStartup()
            }
            16 -> {
                val addressFragment = target as AddressFragment
                val resource = data as Resource<*>?

                addressFragment.showLoading(false)

                if (resource is Resource.Success<*>) {
                    val formatter = resource.data as AddressFormat?
                    var checkoutForm: CheckoutForm? = null
                    val finalCountryCode = addressFragment.countryCode

                    // The existing form values are carried over only while the country has not
                    // changed, compared ignoring case. For a different country the helper gets a
                    // null form and starts empty.
                    if (addressFragment.initialCountryCode.equals(finalCountryCode, ignoreCase = true)) {
                        checkoutForm = addressFragment.checkoutForm
                    }

                    // The helper is replaced on every Success. The field listener and the switch
                    // state below are set up again on the new helper.
                    addressFragment.formHelper = AddressFormHelper(addressFragment, finalCountryCode, formatter, addressFragment.binding.billingFieldsLayout, false, checkoutForm)
                    if (formatter != null) {
                        val prefill = formatter.prefill
                        // The customer is cleared only when the format returns prefill data and
                        // the form is enabled. The dialog tells the user the payment details
                        // changed along with the delivery address.
                        if (prefill != null && addressFragment.checkoutForm.enabled) {
                            // Drop the prefilled customer from the billing data
                            prefill.billing.customer = null
                            addressFragment.checkoutForm.customer = null
                            addressFragment.updateForm()
                            val builder = AlertDialog.Builder(addressFragment)
                            builder.setTitle(CheckoutR.string.payment_information)
                            builder.setMessage(CheckoutR.string.since_your_delivery_address_has_changed_)
                            builder.setPositiveButton(android.R.string.ok, null)
                            builder.create().show()
                        }
                    }
                    addressFragment.formHelper.build()
                    addressFragment.formHelper.fieldChangeListener = DispatchingListener(addressFragment, 13)
                    addressFragment.binding.addressContainer.visibility = View.VISIBLE
                    addressFragment.binding.useSavedAddressRow.visibility = View.GONE
                    // The switch listener is detached before setChecked(false), so resetting the
                    // switch does not trigger the saved-address handling.
                    addressFragment.binding.useSavedAddressSwitch.setOnCheckedChangeListener(null)
                    addressFragment.binding.billingFieldsLayout.visibility = View.VISIBLE
                    addressFragment.binding.useSavedAddressSwitch.setChecked(false)

                    // The checkbox is shown only when every enabled required billing field has a value
                    var shouldShowCheckBox = true
                    val formHelperProperty = addressFragment.formHelper
                    val addressFormat = formHelperProperty.addressFormat
                    val groups = addressFormat?.display_fields?.billing?.groups
                    if (addressFormat != null && addressFormat.fields != null && groups != null) {
                        val form = formHelperProperty.checkoutForm
                        // Current values come from attributes, and from filters only when
                        // attributes is null. With no form, every required field counts as empty.
                        val fieldValues = if (form != null) form.attributes ?: form.filters else null
                        groupLoop@ for (group in groups) {
                            for (fieldKey in group.fields) {
                                if (addressFormat.fields.containsKey(fieldKey)) {
                                    val field = addressFormat.fields[fieldKey]
                                    if (field != null && field.required) {
                                        // A required field only counts when all of its enabling conditions hold
                                        var checkBillingField = true
                                        val conditions = field.enable_by_fields_and_values
                                        // A required field counts only if every enabling condition
                                        // holds. Each condition needs its field's view to exist, a
                                        // current value for that field, and a non-empty list of
                                        // allowed values containing that value in lowercase. A
                                        // field with no conditions always counts.
                                        if (conditions != null && !conditions.isEmpty()) {
                                            for (fieldInfo in field.enable_by_fields_and_values) {
                                                val conditionValues = fieldInfo.values
                                                if (formHelperProperty.getFieldView(fieldInfo.field) != null && fieldValues != null
                                                    && fieldValues.containsKey(fieldInfo.field)
                                                    && conditionValues != null && !conditionValues.isEmpty()
                                                    && ArrayList(fieldInfo.values).contains(fieldValues[fieldInfo.field]!!.lowercase(Locale.getDefault()))) {
                                                    continue
                                                }
                                                checkBillingField = false
                                                break
                                            }
                                        }

                                        // The first counted required field with an empty value
                                        // hides the switch row and stops the scan of all groups.
                                        if (checkBillingField && TextUtils.isEmpty(if (fieldValues != null && fieldValues.containsKey(fieldKey)) fieldValues[fieldKey] else null)) {
                                            shouldShowCheckBox = false
                                            break@groupLoop
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (shouldShowCheckBox) {
                        addressFragment.binding.useSavedAddressRow.visibility = View.VISIBLE
                        val helper = addressFragment.formHelper
                        val savedForm = helper.checkoutForm
                        // A form that is null, or that has neither initial nor prefilled values,
                        // leaves the switch checked.
                        var isOptionalChecked = true
                        if (savedForm != null) {
                            val fieldValues = savedForm.attributes ?: savedForm.filters
                            val initialValues = savedForm.initialValues
                            if (initialValues != null) {
                                // With initial values, the switch stays checked only if every
                                // non-empty initial value is still present with the same value.
                                // Initial values that are empty are ignored.
                                if (fieldValues != null) {
                                    // Checked only while every saved value is still the current one
                                    for (key in initialValues.keys) {
                                        val savedValue = initialValues[key]
                                        if (!TextUtils.isEmpty(savedValue) && !(fieldValues.containsKey(key) && savedValue == fieldValues[key])) {
                                            isOptionalChecked = false
                                            break
                                        }
                                    }
                                }
                            } else if (savedForm.prefilledValues != null) {
                                var allPrefilled = true
                                var allFilled = true
                                val savedFormat = helper.addressFormat
                                val savedGroups = savedFormat?.display_fields?.billing?.groups
                                if (savedFormat != null && savedFormat.fields != null && savedGroups != null) {
                                    for (group in savedGroups) {
                                        for (fieldKey in group.fields) {
                                            if (savedFormat.fields.containsKey(fieldKey)) {
                                                val field = savedFormat.fields[fieldKey]
                                                if (field != null && field.required) {
                                                    var checkBillingField = true
                                                    val conditions = field.enable_by_fields_and_values
                                                    if (conditions != null && !conditions.isEmpty()) {
                                                        for (fieldInfo in field.enable_by_fields_and_values) {
                                                            val conditionValues = fieldInfo.values
                                                            if (helper.getFieldView(fieldInfo.field) != null && fieldValues != null
                                                                && fieldValues.containsKey(fieldInfo.field)
                                                                && conditionValues != null && !conditionValues.isEmpty()
                                                                && ArrayList(fieldInfo.values).contains(fieldValues[fieldInfo.field]!!.lowercase(Locale.getDefault()))) {
                                                                continue
                                                            }
                                                            checkBillingField = false
                                                            break
                                                        }
                                                    }

                                                    // For each counted field, allFilled tracks whether
                                                    // the current value is set and allPrefilled whether
                                                    // a prefilled value exists for it.
                                                    if (checkBillingField) {
                                                        if (TextUtils.isEmpty(if (fieldValues != null && fieldValues.containsKey(fieldKey)) fieldValues[fieldKey] else null)) {
                                                            allFilled = false
                                                        }
                                                        if (TextUtils.isEmpty(if (savedForm.prefilledValues.containsKey(fieldKey)) savedForm.prefilledValues[fieldKey] else null)) {
                                                            allPrefilled = false
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Example: every counted field filled but one lacking a prefilled
                                // value gives checked. Every counted field prefilled gives
                                // unchecked, so the billing fields stay visible.
                                isOptionalChecked = if (allPrefilled) false else allFilled
                            }
                        }
                        // A checked switch means the saved address is used, so the billing fields
                        // are hidden.
                        addressFragment.binding.billingFieldsLayout.visibility = if (isOptionalChecked) View.GONE else View.VISIBLE
                        addressFragment.binding.useSavedAddressSwitch.setChecked(isOptionalChecked)
                        // The listener is attached only after setChecked, so setting the switch in
                        // code does not trigger it.
                        addressFragment.binding.useSavedAddressSwitch.setOnCheckedChangeListener(CheckedChangeDispatcher(addressFragment, 2))
                    }
                } else {
                    // Any value other than a Success must be a Resource.Error, since it is cast
                    // without a check.
                    MessageUtils.showError(addressFragment, (resource as Resource.Error).error)
                }
            }
            17 -> {
                val activity = target as ConfirmAddressActivity
                val fieldErrors = data as List<FieldError>?

                if (fieldErrors == null || fieldErrors.isEmpty()) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.supportFinishAfterTransition()
                } else {
                    // Rows are added to whatever the container already holds. Field names are
                    // collected in a set, so several errors on one field report it once.
                    val errorMessages = StringBuilder()
                    val fields = HashSet<String>()
                    for (fieldError in fieldErrors) {
                        // The row is inflated with no parent, so the margins from its layout XML
                        // are not applied. That is why layout params with 4 dp margins are set by
                        // hand.
                        val errorTextView = LayoutInflater.from(activity).inflate(ViewsR.layout.field_error_item_view, null) as TextView
                        val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        val padding = Util.dpToPx(activity.baseContext, 4f)
                        params.setMargins(padding, padding, padding, padding)
                        errorTextView.layoutParams = params
                        errorTextView.text = fieldError.message
                        activity.binding.containerErrorFields.addView(errorTextView)
                        fields.add(fieldError.field)
                        // Example: errors ("zip", "Invalid") and ("zip", empty) add two rows,
                        // report fields [zip] and the message "Invalid\n".
                        if (!TextUtils.isEmpty(fieldError.message)) {
                            errorMessages.append(fieldError.message)
                            errorMessages.append("\n")
                        }
                    }
                    activity.addressType = if (activity.isDelivery) "Delivery" else "Billing"
                    ShippingEventLogger.track(activity.analytics, AnalyticsEvent.SOLTATOR_CHECKOUT_SHIPPING_VALIDATION_SHOW, "Error", errorMessages.toString(), "Fields", ArrayList(fields), "Type", activity.addressType)
                }
            }
            18 -> {
                val pickupModalLocationFragment = target as PickupMapFragment
                val locations = data as PickupLocations
                val map = pickupModalLocationFragment.map
                val pickupLocations = locations.pickupLocations
                // Both the fragment and its marker list are locked while markers are rebuilt, so
                // other code holding either lock does not see a half-built list.
                synchronized(pickupModalLocationFragment) {
                    synchronized(pickupModalLocationFragment.markers) {
                        pickupModalLocationFragment.markers.clear()
                        try {
                            // RemoteException is checked, so it is rewrapped in MapException. A
                            // failing map call then ends the rebuild with that exception instead
                            // of being caught here.
                            map.mapDelegate.clear()
                        } catch (e: RemoteException) {
                            throw MapException(e)
                        }
                        for (location in pickupLocations) {
                            val latLng = LatLng(location.location.latitude, location.location.longitude)
                            val options = MarkerOptions()
                            options.a = latLng
                            options.b = location.name
                            // Each marker is built from the location's coordinates, its name and
                            // the fragment's marker icon.
                            options.d = androidx.compose.ui.platform.d2_2.F(pickupModalLocationFragment.markerIcon)
                            val marker = map.addMarker(options)
                            // The marker is tagged with its pickup location id
                            try {
                                // The tag holds the location id wrapped in WrappedObject, so code
                                // reading a marker's tag has to unwrap it.
                                marker.delegate.setTag(WrappedObject(location.id))
                            } catch (e: RemoteException) {
                                throw MapException(e)
                            }
                            pickupModalLocationFragment.markers.add(marker)
                        }
                        // Runs even when no locations were added.
                        pickupModalLocationFragment.selectMarker(0)
                    }
                }
                // The list is emptied now, and the locations are handed to a runnable posted on
                // the pager's message queue, so they are applied after this method returns. The
                // page reset below happens before that runnable runs.
                pickupModalLocationFragment.locationsAdapter.submitList(ArrayList())
                (pickupModalLocationFragment.binding.locationsPager as ViewPager2).post(DispatchRunnable(20, pickupModalLocationFragment, locations.pickupLocations))
                (pickupModalLocationFragment.binding.locationsPager as ViewPager2).currentItem = 0
                (pickupModalLocationFragment.binding.emptyCard as CardView).visibility = if (locations.pickupLocations.isEmpty()) View.VISIBLE else View.GONE
                // The count comes from the emitted list, so an empty result is tracked with a
                // count of 0.
                pickupModalLocationFragment.analytics.track(AnalyticsEvent.CHECKOUT_PICKUP_LOCATIONS_SHOW, "Type", "Map", "Locations number", locations.pickupLocations.size, "Relay option", "geo")
            }
            19 -> {
                val selectCountryWithSearchFragdialog = target as SelectCountryAndStateWithSearchDialogFragment
                val countryList = data as List<Country>
                val viewModel = selectCountryWithSearchFragdialog.viewModel
                // Prepared items are appended to the existing list, not put in place of it, so
                // each emission adds more rows.
                selectCountryWithSearchFragdialog.items.addAll(SelectCountryViewModel.prepareItems(
                    countryList.map {
                        ListItem(name = it.name, customData = it.code)
                    }
                ))

                val bundle = selectCountryWithSearchFragdialog.arguments
                val countryCode = bundle?.getString("COUNTRY_KEY")
                // Example: prepared items [A, B] with a COUNTRY_KEY argument become
                // [current-location label, matching country, A, B].
                if (!(countryCode.isNullOrEmpty())) {
                    var currentLocationItem = ListItem(true, selectCountryWithSearchFragdialog.getString(ViewsR.string.current_location))
                    selectCountryWithSearchFragdialog.items.add(0, currentLocationItem)

                    val arguments = selectCountryWithSearchFragdialog.arguments
                    val selectedCountryCode = arguments?.getString("COUNTRY_KEY")!!
                    var ipCountry: Country? = null
                    // The match is looked up in the view model's countriesList, not in the emitted
                    // list. The code in COUNTRY_KEY must be present there, along with that
                    // country's name and code, or the non-null assertions below throw.
                    val countries = viewModel.countriesList.value
                    if (countries != null) {
                        for (country in countries) {
                            if (country.code == selectedCountryCode) {
                                ipCountry = country
                                break
                            }
                        }
                    }
                    currentLocationItem = ListItem(false, ipCountry!!.name!!, ipCountry.code!!)
                    selectCountryWithSearchFragdialog.items.add(1, currentLocationItem)
                }

                selectCountryWithSearchFragdialog.countryOrStateAdapter.notifyDataSetChanged()
            }
            20 -> {
                val fragment = target as DecimalRatingFragment
                val loading = data as Boolean
                // Loading hides both views as INVISIBLE, so they keep their layout space while
                // hidden.
                if (loading) {
                    AnimationUtils.hideView(fragment.binding.primaryView, View.INVISIBLE)
                    AnimationUtils.hideView(fragment.binding.secondaryView, View.INVISIBLE)
                } else {
                    AnimationUtils.showView(fragment.binding.primaryView, fragment.binding.secondaryView)
                }
            }
            21 -> {
                val fragment = target as QuantityPickerBottomSheetDialogFragment
                val response = data as RetrofitResponse<*>
                // Only 400 and 404 responses are handled. Any other status skips straight to
                // refreshing the label and fading the progress bar.
                if (response.code() == 400) {
                    val error = com.google.android.play.core.appupdate.d_2.I0(response)
                    val errorMessage = if (error != null && error.error != null) error.error.message else fragment.getString(ViewsR.string.error)
                    val fm = fragment.childFragmentManager
                    val ft = android.support.v4.media.c_2.f(fm, fm)
                    // Any earlier dialog with the same tag is removed in the same transaction, so
                    // only one error dialog is showing at a time.
                    val prevFragment = fragment.childFragmentManager.findFragmentByTag("quoteErrorDialog")
                    if (prevFragment != null) {
                        ft.r(prevFragment)
                    }
                    ft.d(null)
                    // An inventory error lowers maxQuantity to the last valid quantity and shows
                    // the message inline instead of opening a dialog.
                    if (error != null && error.error != null && "not_enough_inventory" == error.error.code) {
                        // Cap the quantity and show the inventory error inline
                        val lastValidQuantity = fragment.lastValidQuantity
                        if (lastValidQuantity != null) {
                            fragment.maxQuantity = lastValidQuantity
                        }
                        fragment.inventoryErrorMessage = errorMessage
                        fragment.binding.divider.visibility = View.VISIBLE
                        fragment.binding.errorMessage.text = fragment.inventoryErrorMessage
                        fragment.binding.errorMessage.visibility = View.VISIBLE
                    } else {
                        val notificationDialogFragment = NotificationDialogFragment
                            .newInstance(1, fragment.getString(ViewsR.string.error), errorMessage)
                        notificationDialogFragment.show(ft, "quoteErrorDialog")
                    }
                    // Both error statuses put the quantity back to the last valid one. Example: 12
                    // requested, lastValidQuantity 6, a 400 inventory error gives max 6, quantity
                    // 6 and a label for 6 bottles.
                    val lastValidQuantity = fragment.lastValidQuantity
                    if (lastValidQuantity != null) {
                        fragment.quantity = lastValidQuantity
                    }
                } else if (response.code() == 404) {
                    val error = com.google.android.play.core.appupdate.d_2.I0(response)
                    val errorMessage = if (error != null && error.error != null) error.error.message else fragment.getString(ViewsR.string.error)
                    val fm = fragment.childFragmentManager
                    val ft = android.support.v4.media.c_2.f(fm, fm)
                    val prevFragment = fragment.childFragmentManager.findFragmentByTag("quoteErrorDialog")
                    if (prevFragment != null) {
                        ft.r(prevFragment)
                    }
                    ft.d(null)
                    val notificationDialogFragment = NotificationDialogFragment
                        .newInstance(2, fragment.getString(ViewsR.string.error), errorMessage)
                    notificationDialogFragment.show(ft, "quoteErrorDialog")

                    val lastValidQuantity = fragment.lastValidQuantity
                    if (lastValidQuantity != null) {
                        fragment.quantity = lastValidQuantity
                    }
                }
                fragment.binding.numBottles.text = fragment.resources.getQuantityString(
                    ViewsR.plurals.num_bottles, fragment.quantity, fragment.quantity)
                // The progress bar is faded to transparent rather than hidden, so it keeps its
                // place in the layout.
                fragment.binding.progressBar.animate().alpha(0.0f)
            }
            22 -> {
                val fragment = target as EnterEmailFragment
                val details = data as String
                // The emitted text replaces whatever is currently in the email field.
                fragment.binding.customViewEmail.setText(details)
            }
            23 -> {
                val fragment = target as UserLandingFragment
                (data as Boolean).also {
                    if (it) {
                        (fragment.binding.flLoading as FrameLayout).visibility = View.VISIBLE
                    } else {
                        (fragment.binding.flLoading as FrameLayout).visibility = View.GONE
                    }
                }
            }
            24 -> {
                val fragment = target as UserSignInFragment
                // Every emission counts as a wrong-password event. The emitted text must be
                // non-null and becomes the blocking error under the password field.
                fragment.tracker.track(AnalyticsEvent.SISU_LOGIN_WRONG_PASSWORD)
                fragment.binding.customViewPassword.enableErrorMessage(
                    InputFieldErrorModel(
                        ErrorMessageType.BLOCKER,
                        data as String
                    )
                )
            }
            25 -> {
                val fragment = (target as OrderHistoryActivity).currentFragment
                val orderId = data as String?
                if (fragment is OrderHistoryOverviewFragment) {
                    try {
                        val adapter = (fragment as OrderHistoryOverviewFragment).ordersAdapter
                        // An empty or null id, or an empty order list, does nothing. Otherwise
                        // only the row of the first order with that id is redrawn.
                        if (!TextUtils.isEmpty(orderId) && adapter.orders != null && !adapter.orders.isEmpty()) {
                            for (order in adapter.orders) {
                                if (orderId == order.id) {
                                    adapter.notifyItemChanged(adapter.orders.indexOf(order))
                                    break
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("OrderHistoryOverviewFragment", "Exception", e)
                        ErrorLogger.getInstance().recordException(e)
                    }
                }
            }
            26 -> {
                val host = target as IxdaTixPreviewActivity
                // The value may be null and is passed on as is.
                host.updateStates(data as IxdaTix?)
            }
            else -> {
                val ixdaTixPreviewBaseActivity = target as IxdaTixPreviewBaseActivity
                val costs = data as MixedCaseWithCosts?
                ixdaTixPreviewBaseActivity.mixedCaseCosts = costs
                if (costs != null) {
                    if (ixdaTixPreviewBaseActivity.ixdaTixAdapter != null) {
                        val shippingAmount = costs.shippingCost
                        // Shipping is free when the costs qualify, when no shipping cost is given,
                        // or when the cost is zero or less. compareTo is used, so 0.00 counts as
                        // zero whatever its scale; 5.95 is free only when the costs qualify.
                        val hasFreeShipping = costs.qualifyFreeShipping ||
                            shippingAmount == null ||
                            shippingAmount.compareTo(BigDecimal.ZERO) <= 0
                        val adapter = ixdaTixPreviewBaseActivity.ixdaTixAdapter
                        val hadFreeShipping = adapter.showFreeShipping
                        adapter.showFreeShipping = hasFreeShipping

                        // The free shipping row sits at position 2
                        if (hadFreeShipping != hasFreeShipping) {
                            if (hasFreeShipping) {
                                adapter.notifyItemInserted(2)
                            } else {
                                adapter.notifyItemRemoved(2)
                            }
                        }
                    }
                    ixdaTixPreviewBaseActivity.updateCostsViews()
                    ixdaTixPreviewBaseActivity.costsLoaded = true
                    // While waitingForClub is set, this only records costsLoaded, and onCostsReady
                    // is not called here.
                    if (!ixdaTixPreviewBaseActivity.waitingForClub) {
                        ixdaTixPreviewBaseActivity.onCostsReady()
                    }
                }
            }
        }
    }
}
