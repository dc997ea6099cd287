package reviews;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.soltator.activities.BaseActivity;
import com.soltator.fragments.DecimalReviewFragment;

/** A review screen (one of the app's screens, its view model from the app's factory) showing one step at a time; a completed rating moves on to the review text (DispatchingObserver 10). */
public abstract class ReviewHost extends BaseActivity {
    public final DecimalReviewFragment decimalReviewFragment = new DecimalReviewFragment();
    public FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        container.setId(android.view.View.generateViewId());
        setContentView(container);
    }

    public Fragment currentFragment() {
        return getSupportFragmentManager().findFragmentById(container.getId());
    }

    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitAllowingStateLoss();
    }
}
