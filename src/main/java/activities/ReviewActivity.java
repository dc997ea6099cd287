package activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.soltator.activities.AddPlaceActivity;
import com.soltator.activities.AddPriceActivity;
import com.soltator.fragments.RegionsTabAdapter;
import com.soltator.viewModels.ReviewViewModel;

import app.observers.DispatchingObserver;
import reviews.ReviewHost;

/**
 * The user's review of a wine (extras as ReviewEditor puts them); unless a new rating is forced, the review
 * may exist and is shown once loaded (androidx.lifecycle.p_2 10, DispatchingObserver 10).
 */
public class ReviewActivity extends ReviewHost implements RegionsTabAdapter {
    public ReviewViewModel reviewViewModel;
    public final MutableLiveData<Boolean> reviewMightExist = new MutableLiveData<>();
    public boolean reviewShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reviewViewModel = new ViewModelProvider(this).get(ReviewViewModel.class);
        reviewViewModel.completionListenerLiveData.observe(this, new DispatchingObserver(this, 10));
        reviewMightExist.observe(this, new androidx.lifecycle.p_2(this, 10));
        reviewMightExist.setValue(!getIntent().getBooleanExtra("forced_new_rating", false));
    }

    public void showReview() {
        reviewShown = true;
        if (currentFragment() != decimalReviewFragment) {
            showFragment(decimalReviewFragment);
        }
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
