/*
 * Backs the vintage details screen. loadVintageDetails fans up to eleven loading tasks out onto a
 * five-thread pool, passing each task this model. It then blocks on loadLatch for up to ten
 * seconds, stops the Firebase performance trace that each constructor starts, and posts a
 * VintageDetailsLoadedEvent. The MutableLiveData fields are the outputs the screen observes; the
 * Retrofit methods here post to some of them directly. fetchVintageDetails and
 * loadWinerySponsorship block on the network, fetchNewVintage runs on an IO coroutine, and
 * loadValueForMoney enqueues its call.
 */
package com.soltator.viewModels

import android.content.SharedPreferences
import android.content.res.Resources
import android.util.Log
import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.viewmodel.callbacks.DetailsTask
import callbacks.ExtraVintageTask
import app.viewmodel.callbacks.HighlightsTask
import app.viewmodel.callbacks.MedianPriceCallback
import app.viewmodel.callbacks.VintageTask
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.soltator.databasemanager.models.Grape
import com.soltator.databasemanager.models.LabelScan
import com.soltator.databasemanager.models.MatchPercentage
import com.soltator.databasemanager.models.PriceAvailability
import com.soltator.databasemanager.models.UserVintage
import com.soltator.databasemanager.models.Vintage
import com.soltator.databasemanager.models.VintageDao
import com.soltator.databasemanager.models.WinerySponsorship
import com.soltator.jsonModels.CountryManager
import com.soltator.jsonModels.TasteCharacteristics
import com.soltator.jsonModels.WineIndexCheckoutPricesAndAvailability
import com.soltator.requestbodies.CreateNewVintageBody
import com.soltator.restmanager.jsonModels.MixedCase
import com.soltator.restmanager.jsonModels.TemperatureControlDeparture
import com.soltator.restmanager.jsonModels.WinerySponsorshipBackend
import com.soltator.restmanager.models.ContentWidget
import com.soltator.restmanager.models.StyleMedianPriceBackend
import com.soltator.restmanager.models.VintageBackend
import com.soltator.restmanager.models.WineHighlightBackend
import com.soltator.retrofit.TopListInclude
import com.soltator.retrofit.SoltatorGoRestInterface
import com.soltator.views.BaseShopAlternative
import app.orders.ui.Localizer
import common.PrefsProvider
import core.Resource
import app.orders.ui.SearchResultMapper
import common.WineGrades
import locale.LocaleUtils
import database.AppHolder
import app.dispatch4.DispatchTask
import dispatch.ModeTask
import events.VintageDetailsLoadedEvent
import images.WineImageSaver
import imaging.PicassoInstance
import logging.ErrorLogger
import pricelist.PriceListState
import pricing.PriceSummary
import app.dispatch2.SwitchRunnable
import app.dispatch2.SwitchRunnable2
import shop.ShopAlternativeRepository
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This ViewModel has state (fields) which helps the fragment state to survive configuration changes.
 */
class VintageDetailsViewModel : ViewModel {

    lateinit var savedStateHandle: SavedStateHandle
    /**
     * Five threads serve up to eleven tasks from one loadVintageDetails call, so the rest wait in
     * the queue. Once onCleared has shut the pool down, execute throws RejectedExecutionException,
     * which loadVintageDetails declares.
     */
    @JvmField
    val executor: ExecutorService = Executors.newFixedThreadPool(5)

    /**
     * Only the first constructor sets api and sharedPreferences. After the no-argument
     * constructor, fetchVintageDetails, loadWinerySponsorship and loadValueForMoney throw
     * UninitializedPropertyAccessException until both are assigned, while fetchNewVintage posts
     * that exception as an Error.
     */
    lateinit var api: SoltatorGoRestInterface
    lateinit var sharedPreferences: SharedPreferences

    @JvmField
    var vintage: Vintage? = null
    @JvmField
    var userVintage: UserVintage? = null

    /**
     * Starts the fetch trace at once, so the measured span runs from construction until
     * loadVintageDetails stops it. Given a saved state, a DetailsTask loads the initial details on
     * the pool; with null, nothing is loaded and only a warning is logged.
     */
    constructor(state: SavedStateHandle?, api: SoltatorGoRestInterface, sharedPreferences: SharedPreferences, listener: Localizer?) : super() {
        fetchTrace = Firebase.performance.newTrace("fetch_vintage_details")
        fetchTrace?.start()
        this.listener = listener
        if (!this::api.isInitialized) {
            this.api = api
        }
        if (!this::sharedPreferences.isInitialized) {
            this.sharedPreferences = sharedPreferences
        }
        val vintageParams = state
        if (vintageParams != null) {
            executor.execute(DetailsTask(0, this, vintageParams))
        } else {
            Log.w("VintageDetailsViewModel", "No data - is this expected ?")
        }
    }

    constructor() : super() {

        fetchTrace = Firebase.performance.newTrace("fetch_vintage_details")
        fetchTrace?.start()
    }

    var listener: Localizer? = null

    @JvmField
    val userVintageResult = MutableLiveData<UserVintage>()
    @JvmField
    val vintageResult = MutableLiveData<Vintage>()
    @JvmField
    val details = MutableLiveData<String>()
    var checkoutPricesResult = MutableLiveData<WineIndexCheckoutPricesAndAvailability>()
    val campaignWidgetsResult = MutableLiveData<Resource<ContentWidget>>()
    val campaignWidgetsSecondary = MutableLiveData<Resource<ContentWidget>>()

    var campaignListener: PrefsProvider? = null
    val shopAlternativeState = MutableLiveData<BaseShopAlternative.ViewState>()
    var wineId: Long? = null
    var winerySponsorship: WinerySponsorshipBackend? = null
    /**
     * Starts at seven. A CountDownLatch cannot be reset, so once it reaches zero any later await
     * returns at once; a repeat load waits again only if a new latch is assigned to this field
     * first.
     */
    @JvmField
    var loadLatch = CountDownLatch(7)
    var priceAggregator = PriceSummary.Aggregator()
    /**
     * Has no initializer; each constructor assigns and starts it, and loadVintageDetails stops it
     * with !! after the wait.
     */
    var fetchTrace: Trace?

    /**
     * Loads details for current vintage.
     *
     * @param loadExtraData - Whether to also load the extra vintage data.
     */
    @Throws(RejectedExecutionException::class)
    fun loadVintageDetails(resources: Resources, vintage: Vintage?, loadExtraData: Boolean) {
        // Holds the calling thread for up to ten seconds on loadLatch. A null vintage returns
        // here, leaving the trace running and posting no event.
        if (vintage == null) {
            Log.w("VintageDetailsViewModel", "No vintage - is this expected ?")
            return
        }

        val wine = vintage?.local_wine

        // This extra VintageTask is submitted only when b_2.c("match_for_you") returns 1; any
        // other value skips it without touching loadLatch.
        if (android.support.v4.media.b_2.c("match_for_you") == 1L) {
            executor.execute(VintageTask(vintage, this))
        }
        executor.execute(HighlightsTask(this, vintage, 0))
        executor.execute(ModeTask(28, this, vintage))
        executor.execute(DispatchTask(19, this, vintage))
        executor.execute(VintageTask(this, vintage))
        if (loadExtraData) {
            executor.execute(ExtraVintageTask(this, vintage, 0))
        }

        executor.execute(HighlightsTask(this, vintage, 1))
        // Each skipped branch counts the latch down in place of its tasks: no style id costs one
        // countdown, and no winery id costs two. For example, a wine with a style but no winery
        // submits the style and SwitchRunnable2 tasks and counts down twice here.
        wine?.let {
            if (it.style_id != null) {
                executor.execute(ModeTask(29, this, it))
            } else {
                loadLatch.countDown()
            }
            executor.execute(SwitchRunnable2(13, this, resources, it))
            if (it.winery_id != null) {
                executor.execute(SwitchRunnable(9, this, vintage, it))
                executor.execute(com.facebook.bolts.f_2(9, this, vintage, it))
            } else {
                loadLatch.countDown()
                loadLatch.countDown()
            }
        } ?: let {
            // Without a local wine, five countdowns happen here, so only two of the initial seven
            // remain to be counted elsewhere before the await can end early.
            loadLatch.countDown()
            loadLatch.countDown()
            loadLatch.countDown()
            loadLatch.countDown()
            loadLatch.countDown()
        }

        try {
            // The await result is ignored. It returns as soon as the count hits zero or after ten
            // seconds, and either way the trace is stopped and the event posted. If the thread is
            // interrupted while waiting, the catch skips both and leaves the trace running.
            loadLatch.await(10, TimeUnit.SECONDS)
            System.currentTimeMillis()

            // Wait for all loading to finish and then stop the trace
            fetchTrace!!.stop()

            org.greenrobot.eventbus.EventBus.getDefault().post(VintageDetailsLoadedEvent(vintage.id))
        } catch (ex: InterruptedException) {
        }
    }

    // Creates the vintage of the given year on the backend and posts the result
    fun fetchNewVintage(wineId: Long, year: String, createNewVintageBody: CreateNewVintageBody?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // execute() blocks, which the IO dispatcher allows. Only a successful response
                // with a body is saved locally and posted as Success. Any other response, and any
                // thrown error, reaches observers as an Error, so every path posts one value.
                val result = api.createNewVintage(wineId, year, createNewVintageBody).execute()
                val vintageBackend = result.body() as VintageBackend?
                if (result.isSuccessful && vintageBackend != null) {
                    SearchResultMapper.saveVintage(vintageBackend, false)
                    vintageBackendListResult.postValue(Resource.Success(vintageBackend))
                } else {
                    vintageBackendListResult.postValue(Resource.Error("Skipping! No response from createNewVintage()", null))
                }
            } catch (t: Throwable) {
                vintageBackendListResult.postValue(Resource.Error(t.message, t))
            }
        }
    }

    fun fetchVintageDetails(vintageId: Long) {
        try {
            // Runs synchronously on the caller's thread and returns nothing. Its only effect is
            // saving the vintage through SearchResultMapper, so a caller reads the stored row
            // afterwards, as loadVintageCoroutine does. An IOException is swallowed and leaves any
            // earlier stored copy unchanged.
            val result = api.getVintageDetails(vintageId.toString(),
                    true,
                    TopListInclude.reference,
                    true,
                    null,
                    null,
                    LocaleUtils.getSource(),
                    true).execute()
            if (result.isSuccessful) {
                val vintageBackend = result.body() as VintageBackend?
                SearchResultMapper.saveVintage(vintageBackend!!, false)
            }
        } catch (e: IOException) {
        }
    }

    fun loadWinerySponsorship(wineryId: Long) {
        // Blocks like fetchVintageDetails. On success, the image is saved when present, a
        // WinerySponsorship row is inserted or replaced (with a null image location when there is
        // no image), and the backend object is posted. An empty body, a failed response or an
        // IOException posts nothing.
        ErrorLogger.getInstance().log("LoadWinerySponsorshipEvent")
        try {
            val result = api.getWinerySponsorship(wineryId).execute()
            if (result.isSuccessful) {
                winerySponsorship = result.body() as WinerySponsorshipBackend?

                winerySponsorship?.let {
                    it.image?.let { pictureBackend -> WineImageSaver.save(pictureBackend) }
                    val sponsorship = WinerySponsorship(it.id, it.wineryId, it.image?.location, it.language, it.extract, it.content)
                    AppHolder.getDaoSession().winerySponsorshipDao.insertOrReplace(sponsorship)
                    winerySponsorshipResult.postValue(winerySponsorship)
                }
            }
        } catch (e: IOException) {
        }
    }

    fun countMatchingVintages(): Long {
        // Counts stored vintages of the same wine other than the current one, reading only the
        // local database. For example, with 2015, 2016 and 2018 stored for one wine and 2016
        // current, the result is 2; with no current vintage it is 0.
        return vintage?.let {
            val emptyVintages = AppHolder.getVintageDao().queryBuilder()
            emptyVintages.where(VintageDao.Properties.Wine_id.eq(it.wine_id), VintageDao.Properties.Id.notEq(it.id))
            emptyVintages.count()
        } ?: 0L
    }

    fun loadValueForMoney(wineID: Long, price: Float, vintage: Vintage, res: Resources): MutableLiveData<Resource<StyleMedianPriceBackend>> {
        // The call is only enqueued, so the returned styleMedianResult is the same shared LiveData
        // on every call and holds no new value yet. The response goes to MedianPriceCallback with
        // this model. The country is null when "pref_key_country" is unset.
        val call = api.getValueForMoneyEffort(wineID, price, sharedPreferences.getString("pref_key_country", null))
        call.enqueue(MedianPriceCallback(this, vintage, res))
        return styleMedianResult
    }

    /**
     * Helper allows the campaign to notify the listener if it's associated
     */
    fun notifyCampaign(campaignType: ContentWidget.CampaignType, contentWidget: ContentWidget) {
        campaignListener?.onCampaign(campaignType, contentWidget)
    }

    public override fun onCleared() {
        // shutdownNow interrupts running tasks and drops queued ones; the returned list of dropped
        // tasks is discarded, and any later execute on this pool is rejected.
        executor.shutdownNow().size
    }

    companion object {

        @JvmStatic
        fun buildViewState(model: VintageDetailsViewModel, state: BaseShopAlternative.UIState, data: ShopAlternativeRepository.Alternative?): BaseShopAlternative.ViewState {
            // Null data yields a view state holding only the UI state, with title, price and
            // subtitle null.
            return data?.let { BaseShopAlternative.ViewState(state, data.title, data.price, data.subtitle) }
                    ?: BaseShopAlternative.ViewState(state, null, null, null)
        }

        @JvmStatic
        fun handleCampaignWidget(model: VintageDetailsViewModel, viewport: Pair<*, *>, data: ContentWidget, postTo: MutableLiveData<Resource<ContentWidget>>) {
            val currentVps = data.wineBuyAble
            // A widget is shown when its buyable target matches the viewport: buyable for a
            // buyable viewport, non_buyable for a non-buyable one, and a null or All target
            // matches both. For example, a non_buyable widget on a buyable viewport falls to the
            // last branch, which passes "No Campaign available" and postTo to b_2.h.
            if ((SearchResultMapper.isBuyable(viewport) && currentVps == ContentWidget.WineBuyableWinePage.buyable) ||
                    (!SearchResultMapper.isBuyable(viewport) && currentVps == ContentWidget.WineBuyableWinePage.non_buyable)) {
                model.prefetchImage(data)
                postTo.postValue(Resource.Success(data))
            } else if (currentVps == null || ContentWidget.WineBuyableWinePage.All == currentVps) {
                model.prefetchImage(data)
                postTo.postValue(Resource.Success(data))
            } else {
                android.support.v4.media.b_2.h("No Campaign available", null, postTo)
            }
        }
    }

    fun prefetchImage(from: ContentWidget) {
        val uri = from.getImageUrl()
        // Null or empty URLs are skipped, so no prefetch request is made for them.
        if (uri != null && uri.length > 0) {
            PicassoInstance.get().prefetch(uri)
        }
    }

    val vintageBackendResult = MutableLiveData<VintageBackend?>()
    val vintageBackendListResult = MutableLiveData<Resource<VintageBackend>>()
    val firstIdResult = MutableLiveData<Long?>()
    val secondIdResult = MutableLiveData<Long?>()
    val labelVintageResult = MutableLiveData<Vintage?>()
    val loadedVintageResult = MutableLiveData<Vintage?>()
    val updatedVintageResult = MutableLiveData<Vintage?>()
    val refreshedVintageResult = MutableLiveData<Vintage?>()
    val showGrapesResult = MutableLiveData<Boolean?>()
    val grapesResult = MutableLiveData<List<Grape>?>()
    val loadingResult = MutableLiveData<Boolean?>()
    val updatedUserVintageResult = MutableLiveData<UserVintage?>()
    val countResult = MutableLiveData<Long?>()
    val labelScanResult = MutableLiveData<LabelScan?>()
    val priceAvailabilityResult = MutableLiveData<PriceAvailability?>()
    @JvmField
    val matchPercentageResult = MutableLiveData<MatchPercentage?>()
    val winerySponsorshipResult = MutableLiveData<WinerySponsorshipBackend?>()
    @JvmField
    val highlightsResult = MutableLiveData<List<WineHighlightBackend>>()
    val tasteResult = MutableLiveData<TasteCharacteristics>()
    val priceListResult = MutableLiveData<PriceListState>()
    val mixedCaseResult = MutableLiveData<Resource<MixedCase>>()
    val styleMedianResult = MutableLiveData<Resource<StyleMedianPriceBackend>>()
    val gradesResult = MutableLiveData<Resource<List<WineGrades.Grade>>>()
    val countryResult = MutableLiveData<Resource<CountryManager>>()
    val contentWidgetsResult = MutableLiveData<Resource<List<ContentWidget>>>()
    val temperatureControlResult = MutableLiveData<Resource<TemperatureControlDeparture>>()
    @JvmField
    val userVintageIdResult = MutableLiveData<Long>()
    /**
     * Declared read-only but created mutable; loadVintageCoroutine casts vintageResultW back to
     * MutableLiveData to post to it.
     */
    val vintageResultW: LiveData<Vintage?> = MutableLiveData()
    val vintageResultD: LiveData<Vintage?> = MutableLiveData()
    val userVintageResultA = MutableLiveData<UserVintage?>()
    val booleanResultZ = MutableLiveData<Boolean>()

    // Fetches and stores the vintage's details, then posts the stored vintage
    fun loadVintageCoroutine(refresh: Boolean, model: VintageDetailsViewModel, id: Long) {
        // Blocks on the network through fetchVintageDetails on the caller's thread, then posts
        // whatever the DAO holds for id: a stale row if the fetch failed, or null if none was ever
        // stored.
        model.fetchVintageDetails(id)
        (model.vintageResultW as MutableLiveData<Vintage?>).postValue(AppHolder.getVintageDao().load(id))
    }
}
