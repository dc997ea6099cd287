/*
 * Holds the state of rating a vintage as LiveData: rating, comment, place, price, share-option
 * selections and loading and enabled flags. The constructor reads ids, a rating and a
 * forced-new-rating flag from saved state and passes them, with this view model, to a
 * ZipLookupTask run on a new cached thread pool. Share-option selections live in a mutable map
 * that is changed in place and posted again. updateUserVintagePlace writes the current place onto
 * a UserVintage and submits a follow-up task through taskRunner, which must be assigned before
 * that call.
 */
package com.soltator.viewModels;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.soltator.databasemanager.models.LabelScan;
import com.soltator.databasemanager.models.Place;
import com.soltator.databasemanager.models.Price;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.Vintage;

import analytics.Analytics;
import analytics.Analytics.AnalyticsEvent;

import app.orders.ui.Localizer;
import app.orders.ui.ZipLookupTask;

import app.ui2.ReviewsAdapter.ShareOption;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import search.SearchLoader;

import tasks.LinkScanLocationTask;
import tasks.PostCommentCallback;

public class ReviewViewModel extends ViewModel {
    public final MutableLiveData<UserVintage> userVintageLiveData;
    public final MutableLiveData<Vintage> vintageLiveData;
    public final MutableLiveData<LabelScan> labelScanLiveData;
    public final MutableLiveData<Float> ratingLiveData;
    public final MutableLiveData<String> commentLiveData;
    public final MutableLiveData<Boolean> isNewRatingLiveData;
    public final MutableLiveData<Boolean> isSavingLiveData;

    public final MutableLiveData<Long> vintageIdLiveData;
    public final MutableLiveData<Place> placeLiveData;
    public final MutableLiveData<Price> priceLiveData;
    public final MutableLiveData<List<Long>> selectedIdsLiveData;
    public final MutableLiveData<Map<ShareOption, Boolean>> ratingSelectionsLiveData;

    public final MutableLiveData<CompletionListener> completionListenerLiveData;
    public final MutableLiveData<Intent> intentLiveData;
    public final MutableLiveData<Boolean> isLoadingLiveData;
    /** Whether the user's review is loaded (androidx.lifecycle.p_2 10 shows it then). */
    public final MutableLiveData<Boolean> reviewLoaded = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isEnabledLiveData;

    public boolean isRatingEdited;

    public Localizer session;

    public SearchLoader taskRunner;

    public ReviewViewModel(@Nullable SavedStateHandle savedState) {
        Executor ioExecutor = Executors.newCachedThreadPool();

        userVintageLiveData = new MutableLiveData<>();
        vintageLiveData = new MutableLiveData<>();
        labelScanLiveData = new MutableLiveData<>();
        ratingLiveData = new MutableLiveData<>();
        // Observers see defined values from the start: an empty comment, not saving, loading and
        // enabled.
        commentLiveData = new MutableLiveData<>("");
        isNewRatingLiveData = new MutableLiveData<>();
        isSavingLiveData = new MutableLiveData<>(false);

        vintageIdLiveData = new MutableLiveData<>();
        placeLiveData = new MutableLiveData<>();
        priceLiveData = new MutableLiveData<>();
        // Collections.emptyList is immutable, so selections must be replaced with a new list. The
        // rating map, a HashMap, is changed in place by setRatingSelected.
        selectedIdsLiveData = new MutableLiveData<>(Collections.emptyList());
        ratingSelectionsLiveData = new MutableLiveData<>(new HashMap<ShareOption, Boolean>());

        completionListenerLiveData = new MutableLiveData<>();
        intentLiveData = new MutableLiveData<>();
        isLoadingLiveData = new MutableLiveData<>(true);
        isEnabledLiveData = new MutableLiveData<>(true);

        // Do the fetching on background thread
        if (savedState != null){
            // Each id and the rating are null when their key is absent, and forceNewRating
            // defaults to false. The casts require the saved values to be Long, Float and Boolean.
            Long userVintageId = savedState.contains("LOCAL_USER_VINTAGE_ID") ? (Long) savedState.get("LOCAL_USER_VINTAGE_ID") : null;
            Long local_label_id = savedState.contains("local_label_id") ? (Long) savedState.get("local_label_id") : null;
            Long vintage_id = savedState.contains("VINTAGE_ID") ? (Long) savedState.get("VINTAGE_ID") : null;
            Float rating = savedState.contains("rating") ? (Float) savedState.get("rating") : null;
            Boolean forceNewRating = savedState.contains("forced_new_rating") ? (Boolean) savedState.get("forced_new_rating") : Boolean.FALSE;

                ZipLookupTask lookupTask = new ZipLookupTask(this,
                        userVintageId,
                        local_label_id,
                        vintage_id,
                        rating,
                        forceNewRating,
                        2);
                // Each instance creates its own cached pool, so the lookup runs off the calling
                // thread.
                ioExecutor.execute(lookupTask);
        }
    }

    public final boolean isRatingSelected(ShareOption ratingType) {
        // A null map and a missing key both read as not selected.
        return ratingSelectionsLiveData.getValue() != null
                && Boolean.TRUE.equals(ratingSelectionsLiveData.getValue().get(ratingType));
    }

    public final void setRatingSelected(ShareOption ratingType, boolean selected) {
        // The event is tracked before the null check, so it is sent even when nothing is stored.
        Analytics.getInstance().trackEvent(AnalyticsEvent.WINE_RATING_ACTION, "Type", ratingType.key);
        if (ratingSelectionsLiveData.getValue() == null) return;

        ratingSelectionsLiveData.getValue().put(ratingType, selected);
        // The same map instance is posted again after the change, which notifies observers;
        // postValue allows calls from any thread.
        ratingSelectionsLiveData.postValue(ratingSelectionsLiveData.getValue());
    }

    public final void updateUserVintagePlace(UserVintage userVintage) {
        if (userVintage == null) return;

        // Places are compared by reference, so an equal but distinct Place still triggers the
        // update. Example: a place with local id 7 sets scan_location_id to 7 and submits
        // LinkScanLocationTask. A null place clears the id and submits PostCommentCallback
        // instead.
        if (userVintage.getPlace() != placeLiveData.getValue()) {
            userVintage.setScan_location_id(placeLiveData.getValue() != null ? placeLiveData.getValue().getLocal_id() : null);
            userVintage.update();
            if (userVintage.getScan_location_id() != null) {
                taskRunner.submit(new LinkScanLocationTask(userVintage));
            } else {
                taskRunner.submit(new PostCommentCallback(userVintage));
            }
        }
    }

    public interface CompletionListener {
        void onComplete();
    }
}
