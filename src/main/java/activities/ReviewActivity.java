package activities;

import android.content.Intent;
import android.os.Bundle;

import java.util.Date;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.soltator.CoreApplication;
import com.soltator.activities.AddPlaceActivity;
import com.soltator.activities.AddPriceActivity;
import com.soltator.databasemanager.models.Review;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.fragments.DecimalRatingFragment;
import com.soltator.fragments.DecimalReviewFragment;
import com.soltator.fragments.RegionsTabAdapter;
import com.soltator.restmanager.models.UserVintageBackend;
import com.soltator.viewModels.ReviewViewModel;

import app.observers.DispatchingObserver;
import database.AppHolder;
import locale.LocaleUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import reviews.ReviewHost;
import soltator.web.app.R;
import util.CommentTextFactory;

/**
 * The user's review of a wine (extras as ReviewEditor puts them); unless a new rating is forced, the review
 * may exist and is shown once loaded (androidx.lifecycle.p_2 10, DispatchingObserver 10). A forced new rating
 * starts at the rating step. Save sends the rating and the review's text to the backend and keeps the rating as the
 * user's wine's review.
 */
public class ReviewActivity extends ReviewHost implements RegionsTabAdapter, DecimalRatingFragment.Sheet {
    public ReviewViewModel reviewViewModel;
    public final MutableLiveData<Boolean> reviewMightExist = new MutableLiveData<>();
    public boolean reviewShown;
    public final DecimalRatingFragment ratingFragment = new DecimalRatingFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reviewViewModel = new ViewModelProvider(this).get(ReviewViewModel.class);
        reviewViewModel.completionListenerLiveData.observe(this, new DispatchingObserver(this, 10));
        reviewMightExist.observe(this, new androidx.lifecycle.p_2(this, 10));
        reviewMightExist.setValue(!getIntent().getBooleanExtra("forced_new_rating", false));
        saveButton.setOnClickListener(v -> saveReview());
        if (savedInstanceState == null && getIntent().getBooleanExtra("forced_new_rating", false)) {
            showFragment(ratingFragment);
        }
    }

    /** The rating step's rating is taken and the review text follows. */
    @Override
    public void submitReview() {
        reviewViewModel.ratingLiveData.setValue(ratingStep().binding.ratingBar.getRating());
        showFragment(decimalReviewFragment);
    }

    /** Sends the rating and the review's text (with its mentions) for the wine; the screen closes once the backend has it. */
    public void saveReview() {
        DecimalRatingFragment ratingStep = ratingStep();
        Float rating = currentFragment() == ratingStep ? Float.valueOf(ratingStep.binding.ratingBar.getRating()) : reviewViewModel.ratingLiveData.getValue();
        UserVintage userVintage = reviewViewModel.userVintageLiveData.getValue();
        Long vintageId = reviewViewModel.vintageIdLiveData.getValue() != null ? reviewViewModel.vintageIdLiveData.getValue()
                : userVintage != null ? userVintage.getVintage_id() : null;
        if (rating == null || rating == 0f || vintageId == null) {
            CoreApplication.showToast(R.string.add_your_rating);
            return;
        }
        DecimalReviewFragment reviewStep = currentFragment() instanceof DecimalReviewFragment ? (DecimalReviewFragment) currentFragment() : decimalReviewFragment;
        String note = reviewStep.binding != null ? CommentTextFactory.getInstance().prepareText(reviewStep.getReviewText()) : null;
        LocaleUtils.getApi().saveReview(CoreApplication.getCurrentUserId(), vintageId, rating, note).enqueue(new Callback<UserVintageBackend>() {
            @Override
            public void onResponse(Call<UserVintageBackend> call, Response<UserVintageBackend> response) {
                if (response.isSuccessful()) {
                    keep(userVintage, vintageId, rating, response.body());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    CoreApplication.showToast(R.string.error);
                }
            }

            @Override
            public void onFailure(Call<UserVintageBackend> call, Throwable t) {
                CoreApplication.showToast(R.string.error);
            }
        });
    }

    /** The rating step as shown, which after a restore is the fragment manager's instance rather than the field's. */
    private DecimalRatingFragment ratingStep() {
        return currentFragment() instanceof DecimalRatingFragment ? (DecimalRatingFragment) currentFragment() : ratingFragment;
    }

    public void showReview() {
        reviewShown = true;
        if (currentFragment() != decimalReviewFragment) {
            showFragment(decimalReviewFragment);
        }
    }

    /** Keeps the saved rating on the device as the user's wine's review, as the wine page reads it. */
    void keep(UserVintage userVintage, long vintageId, float rating, UserVintageBackend saved) {
        if (userVintage == null) {
            userVintage = new UserVintage();
            userVintage.setUser_id(CoreApplication.getCurrentUserId());
            userVintage.setVintage_id(vintageId);
        }
        Review review = userVintage.getReview_id() != null ? AppHolder.getReviewDao().load(userVintage.getReview_id()) : null;
        if (review == null) {
            review = new Review(null, null, CoreApplication.getCurrentUserId(), vintageId, null, null, new Date());
        }
        review.setId(saved != null && saved.review != null ? Long.valueOf(saved.review.id) : review.getId());
        review.setRating(rating);
        AppHolder.getReviewDao().insertOrReplace(review);
        userVintage.setReview_id(review.getLocal_id());
        AppHolder.getUserVintageDao().insertOrReplace(userVintage);
    }

    @Override
    public void onFirstOptionClicked() {
        startActivity(new Intent(this, AddPlaceActivity.class));
    }

    @Override
    public void onSecondOptionClicked() {
        Intent intent = new Intent(this, AddPriceActivity.class);
        intent.putExtra("from", "ReviewActivity");
        intent.putExtra("LOCAL_USER_VINTAGE_ID", getIntent().getLongExtra("LOCAL_USER_VINTAGE_ID", 0L));
        startActivity(intent);
    }
}
