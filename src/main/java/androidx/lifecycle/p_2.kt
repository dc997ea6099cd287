/*
 * Routes LiveData emissions to many unrelated screens. Each p_2 holds a target object b and a
 * selector a, and onChanged casts both the target and the emitted value according to a before it
 * acts. Selectors 0 to 6 hand the value to a dispatcher or to static helpers on payment-library
 * screens. Selectors 7 to 24 run UI or navigation logic inline: sharing a debug report, continuing
 * a Google Pay or cart flow, building a wine-list filter clause, binding an article, driving a
 * paged-list diff, and toggling views from load states. Any other selector treats b as the wine
 * explorer fragment, so the b/a pair chosen at construction decides all behaviour.
 */
package androidx.lifecycle

import activities.ArticleItemListener
import activities.ArticleOffsetListener
import activities.ArticleScrollListener
import activities.DebugReportActivity
import activities.ReviewActivity
import adapters.ArticleAdapter
import adapters.SectionAdapter
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import callbacks.IndexedCallback
import app.checkout.state.CheckoutForm
import clubs.WineClubOptionsAdapter
import com.stripe.android.PaymentSession
import com.stripe.android.PaymentSessionData
import com.stripe.android.googlepaylauncher.GooglePayLauncherResult
import com.stripe.android.googlepaylauncher.StripeGooglePayActivity
import com.stripe.android.paymentsheet.PaymentOptionsActivity
import com.stripe.android.paymentsheet.PaymentSheetActivity
import com.stripe.android.stripe3ds2.views.ChallengeFragment
import com.stripe.android.view.PaymentMethodsActivity
import com.soltator.CoreApplication
import com.soltator.activities.BaseGooglePayActivity
import com.soltator.activities.BaseWineListActivity
import com.soltator.activities.EditorialArticleActivity
import com.soltator.activities.EngagementClubRatingActivity
import com.soltator.activities.RankActivity
import com.soltator.activities.RecommendedFeaturedUsersActivity
import com.soltator.databasemanager.models.CorrectionsDao
import com.soltator.databasemanager.models.FoodToWineDao
import com.soltator.databasemanager.models.GrapeToWineDao
import com.soltator.databasemanager.models.Merchant
import com.soltator.databasemanager.models.PriceDao
import com.soltator.databasemanager.models.UserVintageDao
import com.soltator.databasemanager.models.UserVintageUnified
import com.soltator.databasemanager.models.WineDao
import com.soltator.fragments.AddToCartFragment
import com.soltator.fragments.FilterMerchantFragment
import com.soltator.fragments.MerchantDiffCallback
import com.soltator.fragments.sisu.GuestUserWarningFragment
import com.soltator.fragments.sisu.UserSignInFragment
import com.soltator.fragments.sisu.UserSignupDetailsFragment
import com.soltator.jsonModels.IxdaTix
import com.soltator.jsonModels.IxdaTixSubscriptionInfo
import com.soltator.marketsection.activities.OrderHistoryActivity
import com.soltator.marketsection.activities.IxdaTixPreviewBaseActivity
import com.soltator.models.BannerGrid
import com.soltator.models.ChapterContentItemBase
import com.soltator.models.Default
import com.soltator.models.Explore
import com.soltator.models.ExploreBand
import com.soltator.models.InputFieldErrorModel
import com.soltator.models.OneVintage
import com.soltator.models.Slideshow
import com.soltator.models.TopListBand
import com.soltator.restmanager.jsonModels.MerchandizingCampaign
import com.soltator.restmanager.models.CartBackend
import com.soltator.viewModels.ReviewViewModel
import com.soltator.views.AnimationUtils
import com.soltator.views.ViewUtils
import com.soltator.wineexplorer.fragments.WineExplorerFragment
import com.soltator.workers.UpdateCartCouponCodeWorker
import common.DiscoverResult
import app.orders.ui.PendingCartItems
import app.orders.ui.TextViewUtils
import decorations.SpacingItemDecoration
import dispatch.Dispatcher
import org.greenrobot.eventbus.EventBus
import events.CartChangedEvent
import explorer.DiscoverAdapter
import filtertypes.FilterKind as FilterType
import app.search.FilterSelection
import googlepay.PaymentDetails
import imaging.PicassoInstance as ImageLoader
import java.io.File
import java.math.BigDecimal
import java.util.concurrent.Executors
import org.json.JSONException
import payments.GooglePayRequests
import com.soltator.fragments.ProfileFragment
import com.soltator.fragments.ReviewActionsFragment
import sections.DiscoverHeader
import state.LoadState
import soltator.web.app.R

/**
 * Observer that forwards a LiveData value to one of several targets, chosen by [a].
 */
class p_2(@JvmField val b: Any, @JvmField val a: Int) : Observer<Any?> {
    /**
     * Unchecked casts are needed because value arrives as Any? and its real type depends only on
     * the selector.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Every branch casts b and value with as. A target that does not match the selector throws
        // ClassCastException. A non-null cast such as value as CartBackend also throws if the
        // LiveData emits null.
        when (a) {
            // The value is passed through unchanged, null included.
            0 -> (b as Dispatcher).dispatch(value)
            // Selectors 1 to 6 only delegate to static helpers on the payment screens. The
            // nullable casts let null emissions reach those helpers, except the Result cast in
            // selector 6, which requires a non-null value.
            1 -> PaymentSession.a(b as PaymentSession, value as PaymentSessionData?)
            2 -> StripeGooglePayActivity.F2(b as StripeGooglePayActivity, value as GooglePayLauncherResult?)
            3 -> PaymentOptionsActivity.X2(b as PaymentOptionsActivity, value as String?)
            4 -> PaymentSheetActivity.S2(b as PaymentSheetActivity, value as Boolean?)
            5 -> ChallengeFragment.R(b as ChallengeFragment, value as String?)
            6 -> PaymentMethodsActivity.G2(b as PaymentMethodsActivity, value as Result<*>)
            7 -> {
                // Shares a debug report through any app that handles ACTION_SEND_MULTIPLE with an
                // HTML type. The recipient and the subject string are always set; the report file
                // is attached only when present.
                val sendEmailActivity = b as DebugReportActivity
                val reportFile = value as File?
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                intent.type = "text/html"
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    sendEmailActivity.getString(R.string.submit_debug_report_to_support)
                )
                // A null or missing file still produces the share intent, just without an
                // attachment.
                if (reportFile != null && reportFile.exists()) {
                    val uris = ArrayList<Uri>()
                    // FileProvider turns the file into a content URI under the app's authority, so
                    // the receiving app never gets a raw file path. The read-grant flag added
                    // below lets it open that URI.
                    uris.add(
                        FileProvider.getUriForFile(
                            sendEmailActivity,
                            "soltator.web.app.files",
                            reportFile
                        )
                    )
                    // EXTRA_STREAM carries an ArrayList of Uri, which is the form
                    // ACTION_SEND_MULTIPLE expects even for a single file.
                    intent.putExtra(Intent.EXTRA_STREAM, uris)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                val chooserIntent =
                    Intent.createChooser(intent, sendEmailActivity.getString(R.string.submit_debug_report_to_support))
                // The flags are assigned rather than added, so the chooser intent carries only
                // NEW_TASK. This lets it start from a context outside an existing task.
                chooserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The chooser starts only when something resolves it. On a device with no handler
                // the emission is dropped silently.
                if (chooserIntent.resolveActivity(sendEmailActivity.packageManager) != null) {
                    sendEmailActivity.startActivity(chooserIntent)
                }
            }
            8 -> {
                // The backend cart either goes straight into a Google Pay request or, when Google
                // Pay was not chosen, moves on to the upsell screen and closes this activity.
                val baseGooglePayActivity = b as BaseGooglePayActivity
                val shoppingCart = value as CartBackend
                // cartSelection decides the branch. updateCart runs in both branches, before
                // anything else.
                if (baseGooglePayActivity.cartSelection.payWithGooglePay) {
                    baseGooglePayActivity.updateCart(shoppingCart)
                    try {
                        val addressFormat = baseGooglePayActivity.addressFormat
                        baseGooglePayActivity.cartBackend = shoppingCart
                        baseGooglePayActivity.addressFormat = addressFormat
                        // A fresh PaymentDetails is bound to the cart on every emission. The
                        // CheckoutForm created next points at this same instance through the
                        // activity field.
                        val paymentDetails = PaymentDetails()
                        baseGooglePayActivity.paymentDetails = paymentDetails
                        paymentDetails.bind(
                            shoppingCart,
                            addressFormat,
                            com.facebook.h_2(9)
                        )
                        val checkoutForm = CheckoutForm()
                        baseGooglePayActivity.checkoutForm = checkoutForm
                        checkoutForm.paymentDetails = baseGooglePayActivity.paymentDetails
                        // The publishable key comes from a string resource. The request combines
                        // it with the cart's total amount, currency and merchant name.
                        val stripePublishableKey =
                            baseGooglePayActivity.getString(com.soltator.views.R.string.STRIPE_PUBLISHABLE_KEY)
                        GooglePayRequests.launch(
                            baseGooglePayActivity,
                            GooglePayRequests.createRequest(
                                shoppingCart.total_amount,
                                shoppingCart.currency,
                                shoppingCart.merchant.name,
                                stripePublishableKey
                            )
                        )
                    } catch (e: JSONException) {
                        // A JSONException while building or launching the request is only logged.
                        // No payment sheet appears and the activity stays open.
                        Log.e("BaseGooglePayActivity", "JSONException", e)
                    }
                } else {
                    // The cart is stored before navigation so the next screen can pick it up. The
                    // intent passes only the cart id and the bottle flag.
                    PendingCartItems.store(shoppingCart)
                    baseGooglePayActivity.updateCart(shoppingCart)
                    val cartSelection = baseGooglePayActivity.cartSelection
                    val intent = Intent()
                    // The target activity is named by class string rather than by class reference.
                    intent.setClassName(
                        baseGooglePayActivity,
                        "com.soltator.marketsection.activities.UpsellingActivity"
                    )
                    intent.putExtra("ARG_SHOPPING_CART_ID", shoppingCart.id)
                    intent.putExtra(
                        "ARG_BOTTLE_ADDED_TO_CART",
                        cartSelection.bottleAddedToCart
                    )
                    // Launch is skipped while the activity is finishing, and any exception from
                    // startActivity is swallowed. In both cases the remaining steps still run.
                    try {
                        if (!baseGooglePayActivity.isFinishing) {
                            baseGooglePayActivity.startActivity(intent)
                        }
                    } catch (ignored: Exception) {
                    }
                    // The activity finishes whether or not the next screen started.
                    baseGooglePayActivity.supportFinishAfterTransition()
                    // A CartChangedEvent goes to the default bus so subscribers can refresh their
                    // cart state.
                    EventBus.getDefault().post(CartChangedEvent())
                    val coreApplication = CoreApplication.instance
                    val postCartBody = baseGooglePayActivity.postCartBody
                    // Records the added item from the post body: seen vintage id, bottle count and
                    // price id.
                    coreApplication.onItemAddedToCart(
                        postCartBody.seen_vintage_id,
                        postCartBody.bottle_count,
                        postCartBody.price_id
                    )
                    val voucherCodeManager = baseGooglePayActivity.voucherCodeManager
                    // Auto-apply of a voucher runs when the remote config value equals the literal
                    // variant, or when the stored preference override is true. That preference
                    // defaults to false when absent.
                    if ("component_with_auto-apply" == voucherCodeManager.remoteConfig.getStringValue(
                            "voucher_code_component_v1"
                        ) || voucherCodeManager.preferences.getBoolean(
                            "IGNORE_COUPON_SPLIT_VARIANT",
                            false
                        )
                    ) {
                        // Background work is scheduled only when a voucher code is found; a null
                        // result schedules nothing.
                        val voucherCode = voucherCodeManager.findVoucherCode()
                        if (voucherCode != null) {
                            UpdateCartCouponCodeWorker.schedule(voucherCode.voucherCode)
                        }
                    }
                }
            }
            9 -> {
                // Shows the new wines, then rebuilds the SQL filter clause from the enabled filter
                // selections and reloads the list.
                val baseWineListActivity = b as BaseWineListActivity
                val results = value as List<*>
                // An empty result list is ignored entirely. The adapter contents, filter SQL and
                // filter bar all stay as they were.
                if (!results.isEmpty()) {
                    baseWineListActivity.wineAdapter.setWines(results, false)
                    val wineListFilter = baseWineListActivity.wineListFilter
                    // The filter list may be null when nothing was posted yet. That case yields no
                    // groups and an empty clause.
                    val filters = baseWineListActivity.filterViewModel.filters.value
                    // Enabled filters grouped by their type, in first-seen order
                    val groupedFilters: ArrayList<Pair<FilterType?, List<Any?>>>
                    // Disabled selections are dropped before grouping, so only enabled ones reach
                    // the SQL.
                    if (filters != null) {
                        val filtersWithValue = ArrayList<FilterSelection>()
                        for (filter in filters) {
                            if (filter.enabled) {
                                filtersWithValue.add(filter)
                            }
                        }
                        // LinkedHashMap keeps the first-seen order of filter types, and each type
                        // collects its categories in order. Example: enabled selections STYLE 1,
                        // FOOD 7, STYLE 3 become STYLE [1, 3] then FOOD [7].
                        val scopes = LinkedHashMap<FilterType?, MutableList<Any?>>()
                        for (selection in filtersWithValue) {
                            var scopedFilters = scopes[selection.filterType]
                            if (scopedFilters == null) {
                                scopedFilters = ArrayList()
                                scopes[selection.filterType] = scopedFilters
                            }
                            scopedFilters.add(selection.category)
                        }
                        groupedFilters = ArrayList(scopes.size)
                        for ((key, categories) in scopes) {
                            groupedFilters.add(Pair(key, categories))
                        }
                    } else {
                        groupedFilters = ArrayList()
                    }
                    // Clauses for different types are joined with AND, while values of one type
                    // are OR-ed through IN. The grouping example gives W.<style column> IN (1, 3)
                    // AND FTW.<food column> IN (7), because joinToString separates values with a
                    // comma and a space.
                    val sql = StringBuilder()
                    for ((category, selected) in groupedFilters) {
                        // A separator is inserted only when an earlier clause has already been
                        // written.
                        if (sql.length > 0) {
                            sql.append(" AND ")
                        }
                        when (category) {
                            // Column names come from the DAO property metadata. The aliases W,
                            // GTC, GTW, UV, P, FTW, C and R must be defined by whatever query
                            // consumes filterSql.
                            FilterType.STYLE -> sql.append(
                                "W." + WineDao.Properties.Style_id.columnName + " IN (" +
                                    selected.joinToString() + ")"
                            )
                            // Matches when there is no GTC row and the wine's own grape link is
                            // selected, or when GTC's grape is selected. trimIndent removes the
                            // tab indentation and the blank first and last lines.
                            FilterType.GRAPE -> sql.append(
                                (
                                    "\n\t\t\t\t\t\t((GTC._id IS NULL AND GTW." +
                                        GrapeToWineDao.Properties.GrapeId.columnName +
                                        "\n\t\t\t\t\t\tIN (" + selected.joinToString() +
                                        ")) OR (GTC.GRAPE_ID IN (" + selected.joinToString() +
                                        ")))\n\t\t\t\t\t"
                                    ).trimIndent()
                            )
                            // A wine matches when either its scan location or a price's location
                            // is among the selected ids.
                            FilterType.LOCATION -> sql.append(
                                (
                                    "\n\t\t\t\t\t\t(UV." + UserVintageDao.Properties.Scan_location_id.columnName +
                                        " \n\t\t\t\t\t\tIN (" + selected.joinToString() + ") OR P." +
                                        PriceDao.Properties.LocationId.columnName +
                                        " \n\t\t\t\t\t\tIN (" + selected.joinToString() + "))\n\t\t\t\t\t"
                                    ).trimIndent()
                            )
                            FilterType.FOOD -> sql.append(
                                "FTW." + FoodToWineDao.Properties.FoodId.columnName + " IN (" +
                                    selected.joinToString() + ")"
                            )
                            // The corrected wine type from C wins when present. The wine's own
                            // type is consulted only when C's column is NULL.
                            FilterType.WINE_TYPE -> {
                                val wineTypeId = CorrectionsDao.Properties.Wine_type_id
                                sql.append(
                                    (
                                        "\n\t\t\t\t\t\t(C." + wineTypeId.columnName + " IN (" +
                                            selected.joinToString() + ") \n\t\t\t\t\t\tOR (C." +
                                            wineTypeId.columnName + " IS NULL AND \n\t\t\t\t\t\tW." +
                                            WineDao.Properties.Type_id.columnName + " IN (" +
                                            selected.joinToString() + ")))\n\t\t\t\t\t"
                                        ).trimIndent()
                                )
                            }
                            // Country codes are strings, so each value is wrapped in single
                            // quotes. The joinToString prefix, separator and postfix turn
                            // selections AB and CD into IN ('AB','CD').
                            FilterType.COUNTRY -> sql.append(
                                (
                                    "\n\t\t\t\t\t\t" + UserVintageUnified.CustomColumns.COUNTRY_CODE +
                                        "\n\t\t\t\t\t\tIN (" + selected.joinToString("','", "'", "'") +
                                        ")\n\t\t\t\t\t"
                                    ).trimIndent()
                            )
                            // Types without a case here append nothing.
                            FilterType.REGION -> sql.append(
                                "R.ID IN (" + selected.joinToString() + ")"
                            )
                            else -> {
                            }
                        }
                    }
                    // filterSql is set before reloadWines so the reload uses the new clause. It is
                    // an empty string when no filter is enabled.
                    wineListFilter.query.filterSql = sql.toString()
                    baseWineListActivity.reloadWines()
                    // The filter bar's visibility follows the activity's showFilterBar flag on
                    // every non-empty result.
                    if (baseWineListActivity.showFilterBar) {
                        baseWineListActivity.filterBar.setVisibility(View.VISIBLE)
                    } else {
                        baseWineListActivity.filterBar.setVisibility(View.GONE)
                    }
                }
            }
            10 -> {
                // Acts only on an emission equal to TRUE; FALSE and null change nothing.
                val reviewActivity = b as ReviewActivity
                val mightExist = value as Boolean?
                if (java.lang.Boolean.TRUE == mightExist) {
                    // A review that has already loaded is shown immediately. Otherwise a
                    // completion listener is handed to the view model so showReview runs once
                    // loading completes.
                    if (java.lang.Boolean.TRUE == reviewActivity.reviewViewModel.reviewLoaded.value) {
                        reviewActivity.showReview()
                    } else {
                        val reviewViewModel = reviewActivity.reviewViewModel
                        val listener = ReviewViewModel.CompletionListener { reviewActivity.showReview() }
                        // postValue delivers later on the main thread. The loading flag and the
                        // listener therefore reach observers after this callback returns.
                        reviewViewModel.isLoadingLiveData.postValue(false)
                        reviewViewModel.completionListenerLiveData.postValue(listener)
                    }
                }
            }
            11 -> {
                // Binds an editorial campaign to the article screen; a null campaign closes the
                // screen.
                val field = b as EditorialArticleActivity
                val article = value as MerchandizingCampaign?
                if (article != null) {
                    field.campaign = article
                    // The headline is set both as the window title and on the action bar, when one
                    // exists.
                    field.setTitle(article.headline)
                    val actionBar: ActionBar? = field.supportActionBar
                    if (actionBar != null) {
                        actionBar.title = article.headline
                        ViewUtils.setActionBarTypeface(field)
                    }
                    val image = article.image
                    // The header image loads only when the campaign has an image with a non-empty
                    // mobile URL.
                    if (image != null && !TextUtils.isEmpty(image.mobile)) {
                        ImageLoader.get().load(article.image.mobile)
                            .into(field.binding.headerImage, null)
                    }
                    // ArticleOffsetListener lets the header react to the app bar's collapse
                    // offset.
                    field.binding.appBarLayout.addOnOffsetChangedListener(ArticleOffsetListener(field))
                    val chapterItems: MutableList<ChapterContentItemBase> = ArrayList()
                    // The headline becomes the first chapter item: a Markdown-style level-one
                    // heading wrapped in the bold start and end tags, followed by a blank line.
                    if (!TextUtils.isEmpty(article.headline)) {
                        chapterItems.add(
                            Default(
                                "# " + Default.HeadingType.BOLD.startTag + article.headline + Default.HeadingType.BOLD.endTag + "\n\n"
                            )
                        )
                    }
                    if (!TextUtils.isEmpty(article.content)) {
                        // Parsed content items are appended after the heading, so the heading
                        // stays at index 0.
                        chapterItems.addAll(TextViewUtils.parseContent(article.content, article))
                    }
                    // When both headline and content are empty, no adapter, background task or
                    // scroll listener is set up.
                    if (!chapterItems.isEmpty()) {
                        for (item in chapterItems) {
                            // Every item is tagged with a source string built from the campaign
                            // id. Example: campaign id 42 gives Editorial-Article-42.
                            item.source =
                                "Editorial-Article-" + article.config.campaignId
                            // Items of the listed band types are also collected by kind into
                            // contentItems, which the adapter receives. Other item types stay only
                            // in the flat chapter list.
                            if (item is Explore) {
                                field.contentItems.explores.add(item)
                            } else if (item is OneVintage) {
                                field.contentItems.oneVintages.add(item)
                            } else if (item is TopListBand) {
                                field.contentItems.topListBands.add(item)
                            } else if (item is ExploreBand) {
                                field.contentItems.exploreBands.add(item)
                            } else if (item is BannerGrid) {
                                field.contentItems.bannerGrids.add(item)
                            } else if (item is Slideshow) {
                                field.contentItems.slideshows.add(item)
                            }
                        }
                        field.articleAdapter = ArticleAdapter(
                            field,
                            field.supportFragmentManager,
                            IndexedCallback(2, field, article),
                            ArticleItemListener(
                                field
                            ),
                            field.contentItems,
                            article.config.campaignId
                        )
                        field.binding.recyclerView.setAdapter(field.articleAdapter)
                        // Items are set after the adapter is attached, so the first layout pass
                        // already sees them.
                        field.articleAdapter.setItems(chapterItems)
                        // A one-off single-thread executor runs a task created from this activity
                        // with selector 11. shutdown lets the queued task finish but accepts no
                        // further work, so the thread ends afterwards.
                        val articleExecutor = Executors.newSingleThreadExecutor()
                        articleExecutor.execute(
                            androidx.activity.g_2(
                                field,
                                11
                            )
                        )
                        articleExecutor.shutdown()
                        // The display metrics are read once here and passed to
                        // ArticleScrollListener along with the campaign.
                        val metrics = DisplayMetrics()
                        field.windowManager.defaultDisplay.getMetrics(metrics)
                        field.binding.recyclerView.addOnScrollListener(
                            ArticleScrollListener(field, metrics, article)
                        )
                    }
                } else {
                    // A null campaign finishes the screen and logs a warning.
                    field.supportFinishAfterTransition()
                    Log.w(
                        "EditorialArticleActivity",
                        "No valid article was returned - perhaps the article conditions are not met ?"
                    )
                    val coreApplication = CoreApplication.instance
                }
            }
            12 -> {
                // RUNNING shows the progress bar. FAILED hides it and shows the failure image.
                // Other states, null included, leave the views unchanged.
                val engagementClubRatingActivity = b as EngagementClubRatingActivity
                val loadState = value as LoadState?
                if (LoadState.RUNNING == loadState) {
                    engagementClubRatingActivity.binding.progressBar.show()
                }
                if (LoadState.FAILED == loadState) {
                    engagementClubRatingActivity.binding.progressBar.hide()
                    engagementClubRatingActivity.binding.imageViewFailedState.setVisibility(
                        View.VISIBLE
                    )
                }
            }
            13 -> {
                // The indicator hides on either SUCCESSFUL or FAILED; RUNNING and null leave it as
                // it is.
                val rankActivity = b as RankActivity
                val loadState = value as LoadState?
                if (LoadState.SUCCESSFUL == loadState || LoadState.FAILED == loadState) {
                    rankActivity.loadingIndicator.hide()
                }
            }
            14 -> {
                // Runs list-submission logic against the adapter's object a. The new list is
                // validated, then, depending on the fields e and f, the held list is cleared, the
                // new one is installed directly, or a background diff is queued.
                val view = b as RecommendedFeaturedUsersActivity
                val pagedList = value as d4.i_2<Any?>?
                val differ = view.usersAdapter.a as d4.a_2<Any?>
                // When e and f are both null, pagedList.f() is recorded in d. A later list whose
                // f() differs from d throws IllegalArgumentException.
                if (pagedList != null) {
                    if (differ.e == null && differ.f == null) {
                        differ.d = pagedList.f()
                    } else if (pagedList.f() != differ.d) {
                        throw IllegalArgumentException("AsyncPagedListDiffer cannot handle both contiguous and non-contiguous lists.")
                    }
                }
                // Every emission increments g, including one that turns out to be the same list.
                // The value captured here is passed to the background task.
                val runGeneration = ++differ.g
                val current = differ.e
                // An emission identical to e does nothing beyond the counter increment.
                if (pagedList !== current) {
                    val snapshot = differ.f
                    // previous is f when set, otherwise e. It is the list handed to the
                    // a(previous, …) call.
                    val previous = snapshot ?: current
                    if (pagedList == null) {
                        // Example: if e holds 20 items, removedCount is 20 and the call below is
                        // b(0, 20). With neither e nor f set it is 0.
                        val removedCount = if (current != null) current.size else if (snapshot == null) 0 else snapshot.size
                        val currentList = differ.e
                        if (currentList != null) {
                            currentList.o(differ.h)
                            differ.e = null
                        } else if (differ.f != null) {
                            differ.f = null
                        }
                        differ.a.b(0, removedCount)
                        differ.a(previous, null, null)
                    } else if (current == null && snapshot == null) {
                        differ.e = pagedList
                        pagedList.a(null, differ.h)
                        differ.a.a(0, pagedList.size)
                        differ.a(null, pagedList, null)
                    } else {
                        // Otherwise e is unregistered from h and moved into f, wrapped with n_2
                        // unless its h() is true, so the old side is fixed before diffing.
                        if (current != null) {
                            current.o(differ.h)
                            val currentList = differ.e!!
                            differ.f = if (!currentList.h()) d4.n_2(currentList) else currentList
                            differ.e = null
                        }
                        val oldSnapshot = differ.f
                        // At this point f must be set and e must be empty, or
                        // IllegalStateException is thrown.
                        if (oldSnapshot == null || differ.e != null) {
                            throw IllegalStateException("must be in snapshot state to diff")
                        }
                        // The new side is wrapped the same way. Old side, new side, generation and
                        // original list all go to b_2 on the executor reached through differ.b.a.
                        val newSnapshot = if (pagedList.h()) pagedList else d4.n_2(pagedList)
                        differ.b.a.execute(
                            d4.b_2(differ, oldSnapshot, newSnapshot, runGeneration, pagedList)
                        )
                    }
                }
            }
            15 -> {
                (b as TextView).setVisibility(value as Int)
            }
            16 -> {
                // The map is swapped before diffing, so the adapter already exposes the new data
                // when DiffUtil dispatches updates. The cast admits a null map.
                val mh = b as FilterMerchantFragment.MerchantAdapter
                val newData = value as Map<Long, Merchant>?
                val oldData = mh.merchantsById
                mh.merchantsById = newData
                DiffUtil.calculateDiff(MerchantDiffCallback(mh, oldData, newData))
                    .dispatchUpdatesTo(mh)
            }
            17 -> {
                // The subscription info is stored before scheduling the profile update, so the
                // update reads the new value.
                val fragment = b as ProfileFragment
                fragment.clubSubscriptionInfo = value as IxdaTixSubscriptionInfo?
                fragment.scheduleProfileUpdate()
            }
            18 -> {
                // Any state other than RUNNING, null included, hides the loading group; RUNNING
                // never shows it here.
                val editRatingFlowFragment = b as AddToCartFragment
                val loadState = value as LoadState?
                if (LoadState.RUNNING != loadState) {
                    editRatingFlowFragment.binding.loadingGroup.setVisibility(View.GONE)
                }
            }
            19 -> {
                // Each key's action is enabled only when its value equals TRUE, so a null value
                // counts as disabled. Actions absent from the map are not touched.
                val reviewActionsFragment = b as ReviewActionsFragment
                val enabledActions = value as Map<app.ui2.ReviewsAdapter.ShareOption, Boolean>
                for (action in enabledActions.keys) {
                    reviewActionsFragment.adapter.setActionEnabled(
                        action,
                        java.lang.Boolean.TRUE == enabledActions[action]
                    )
                }
            }
            20 -> {
                // The Boolean cast is non-null, so a null emission throws.
                val guestUserWarningFragment = b as GuestUserWarningFragment
                val isGuestUser = value as Boolean
                if (isGuestUser) {
                    guestUserWarningFragment.binding.warningView.setVisibility(View.VISIBLE)
                } else {
                    guestUserWarningFragment.binding.warningView.setVisibility(View.GONE)
                }
            }
            21 -> {
                // The error model is copied field by field into a new instance before being passed
                // to the email view.
                val userSignInFragment = b as UserSignInFragment
                val errorModel = value as InputFieldErrorModel
                userSignInFragment.binding.customViewEmail.enableErrorMessage(
                    InputFieldErrorModel(
                        errorModel.errorMessageType,
                        errorModel.errorString,
                        errorModel.errorClickable,
                        errorModel.clickablePatternType
                    )
                )
            }
            22 -> {
                // INVISIBLE keeps the validation group's layout space while it is hidden.
                val userSignupDetailsFragment = b as UserSignupDetailsFragment
                val passwordMatchError = value as Boolean
                userSignupDetailsFragment.binding.validationGroup.setVisibility(
                    if (passwordMatchError) View.VISIBLE else View.INVISIBLE
                )
            }
            23 -> {
                // Only RUNNING triggers a change here; no other state hides the progress
                // container.
                val historyActivity = b as OrderHistoryActivity
                val loadState = value as LoadState?
                if (LoadState.RUNNING == loadState) {
                    AnimationUtils.showView(historyActivity.progressContainer)
                }
            }
            24 -> {
                // A null IxdaTix is the loading state: the full-screen progress shows and every
                // content section hides.
                val ixdaTixPreviewBaseActivity = b as IxdaTixPreviewBaseActivity
                val ixdaTix = value as IxdaTix?
                ixdaTixPreviewBaseActivity.ixdaTix = ixdaTix
                if (ixdaTix == null) {
                    ixdaTixPreviewBaseActivity.binding.progressBarFullscreen.root.setVisibility(
                        View.VISIBLE
                    )
                    ixdaTixPreviewBaseActivity.binding.contentGroup.setVisibility(View.GONE)
                    ixdaTixPreviewBaseActivity.binding.priceHeader.layout.setVisibility(View.GONE)
                    ixdaTixPreviewBaseActivity.binding.recyclerView.setVisibility(View.GONE)
                    ixdaTixPreviewBaseActivity.binding.fancyPriceView.setVisibility(View.GONE)
                    ixdaTixPreviewBaseActivity.binding.footerGroup.setVisibility(View.GONE)
                    ixdaTixPreviewBaseActivity.binding.bottomBar.setVisibility(View.GONE)
                } else {
                    // Otherwise init and bindIxdaTix run around hiding the progress. The options
                    // list appears only when hasOptions returns true.
                    ixdaTixPreviewBaseActivity.init()
                    ixdaTixPreviewBaseActivity.binding.progressBarFullscreen.root.setVisibility(
                        View.GONE
                    )
                    ixdaTixPreviewBaseActivity.bindIxdaTix()
                    if (ixdaTixPreviewBaseActivity.hasOptions()) {
                        // noShipping stays true only if no option has a positive shipping cost,
                        // with null treated as free. compareTo ignores scale, so 0.00 counts as
                        // zero. Example: costs null, 0.00, 4.95 give false.
                        var noShipping: kotlin.Boolean = true
                        for (option in ixdaTix.options) {
                            if (noShipping) {
                                val shippingCost = option.shippingCost
                                if (shippingCost != null && shippingCost.compareTo(BigDecimal.ZERO) > 0) {
                                    noShipping = false
                                }
                            }
                        }
                        ixdaTixPreviewBaseActivity.optionsAdapter =
                            WineClubOptionsAdapter(ixdaTix, noShipping)
                        ixdaTixPreviewBaseActivity.binding.recyclerView.setAdapter(
                            ixdaTixPreviewBaseActivity.optionsAdapter
                        )
                        ixdaTixPreviewBaseActivity.binding.recyclerView.setVisibility(
                            View.VISIBLE
                        )
                    }
                }
            }
            else -> {
                // Any selector other than 0 to 24 lands here. A non-empty Success shows the
                // discover list; an empty Success, an Error or any other result shows the empty
                // state.
                val wineExplorerFragment = b as WineExplorerFragment
                val sections = value as DiscoverResult
                if (sections is DiscoverResult.Success) {
                    if (!(sections.sections as Collection<*>).isEmpty()) {
                        val sectionList = sections.sections as List<*>
                        // The binding is force-unwrapped, so an emission arriving after the view
                        // is gone throws.
                        wineExplorerFragment.binding!!.progressBar.setVisibility(View.GONE)
                        wineExplorerFragment.binding!!.discoverSectionContainer.setVisibility(View.VISIBLE)
                        wineExplorerFragment.binding!!.wineExplorerContainer.setVisibility(View.GONE)
                        val discoverAdapter = DiscoverAdapter(
                            wineExplorerFragment.tracker
                        )
                        // The header item is added first, so the sections follow it in their
                        // emitted order.
                        discoverAdapter.addItem(DiscoverHeader.VIEW_TYPE, DiscoverHeader.Item())
                        for (section in sectionList) {
                            // Each section is a pair of view type and item. The first element is
                            // read as any Number and converted to Int.
                            val pair = section as Pair<*, *>
                            discoverAdapter.addItem((pair.first as Number).toInt(), pair.second as SectionAdapter.Item)
                        }
                        // Each non-empty Success sets a new animator, a SpacingItemDecoration
                        // built with 10, and a fresh adapter on the list.
                        with(wineExplorerFragment.binding!!.discoverRecyclerView) {
                            this.itemAnimator = DefaultItemAnimator()
                            this.addItemDecoration(SpacingItemDecoration(wineExplorerFragment.binding!!.discoverRecyclerView.context, 10))
                            this.adapter = discoverAdapter
                        }
                    } else {
                        wineExplorerFragment.showEmptyState()
                    }
                } else if (sections is DiscoverResult.Error) {
                    // The error's exception is logged before falling back to the empty state.
                    Log.e(
                        "WineExplorerFragment",
                        "No data from Discover View model " + sections.exception
                    )
                    wineExplorerFragment.showEmptyState()
                } else {
                    wineExplorerFragment.showEmptyState()
                }
            }
        }
    }
}
