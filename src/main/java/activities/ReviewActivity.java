package activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.soltator.viewModels.ReviewViewModel;

/**
 * The user's review of a wine; when one may exist (extra "review_id"), it is shown once loaded (androidx.lifecycle.p_2 10).
 */
public class ReviewActivity extends AppCompatActivity {
    public ReviewViewModel reviewViewModel;
    public final MutableLiveData<Boolean> reviewMightExist = new MutableLiveData<>();
    public boolean reviewShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        reviewViewModel = new ViewModelProvider(this).get(ReviewViewModel.class);
        reviewMightExist.observe(this, new androidx.lifecycle.p_2(this, 10));
        reviewMightExist.setValue(getIntent().hasExtra("review_id"));
    }

    public void showReview() {
        reviewShown = true;
    }
}
