/*
 * A base activity that builds its layout in code: a vertical layout with a fragment container that
 * takes the remaining height, above a full-width save button. Subclasses show one step at a time
 * with showFragment and read the visible step with currentFragment. Both methods use the
 * container's view id, and that id is carried across recreation through the saved state.
 */
package reviews;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.soltator.activities.BaseActivity;
import com.soltator.fragments.DecimalReviewFragment;

import soltator.web.app.R;

/**
 * A review screen (one of the app's screens, its view model from the app's factory) showing one step at a time above
 * its save button; a completed rating moves on to the review text (DispatchingObserver 10).
 */
public abstract class ReviewHost extends BaseActivity {
    /**
     * The Bundle key under which the container's view id survives recreation.
     */
    private static final String CONTAINER_ID_KEY = "reviewHostContainerId";
    public final DecimalReviewFragment decimalReviewFragment = new DecimalReviewFragment();
    public FrameLayout container;
    public Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        // Reusing the saved id lets fragments restored by the fragment manager find their
        // container again. A newly generated id would not match the id they were added under.
        int containerId = savedInstanceState != null ? savedInstanceState.getInt(CONTAINER_ID_KEY, android.view.View.NO_ID) : android.view.View.NO_ID;
        container.setId(containerId != android.view.View.NO_ID ? containerId : android.view.View.generateViewId());
        saveButton = new Button(this);
        saveButton.setText(R.string.save);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // A height of 0 with weight 1 makes the container fill whatever space the button leaves.
        content.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        content.addView(saveButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(content);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CONTAINER_ID_KEY, container.getId());
    }

    public Fragment currentFragment() {
        return getSupportFragmentManager().findFragmentById(container.getId());
    }

    public void showFragment(Fragment fragment) {
        // replace removes the previous step. commitAllowingStateLoss lets the swap happen even
        // after state has been saved, but such a change may be missing when the activity is
        // restored.
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitAllowingStateLoss();
    }
}
