package com.soltator.activities;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.soltator.CoreApplication;

/**
 * A wine's page (extras: VINTAGE_ID, LOCAL_USER_VINTAGE_ID, source): its rate section shows the rate
 * button, or what the user rated.
 */
public class WineDetailsActivity extends AppCompatActivity {
    public final SharedPreferences preferences = CoreApplication.instance.getPreferences();
    public Binding binding;
    public final WineViewModel viewModel = new WineViewModel();
    public boolean userRatingShown;

    /** The rate section's views. */
    public static final class Binding {
        public View rateButton;
        public View rateHint;
        public View userRatingContainer;
        public TextView userRatingLabel;
        public TextView userRatingText;
        public ImageView userAvatar;
        public ImageView userRatingIcon;
    }

    /** Whether the wine can be rated. */
    public static final class WineViewModel extends ViewModel {
        public final MutableLiveData<Boolean> ratingState = new MutableLiveData<>();
    }

    /** Shows the rate button and hint while the wine can be rated. */
    public void updateRateSection(Boolean canRate) {
        int visibility = Boolean.TRUE.equals(canRate) ? View.VISIBLE : View.GONE;
        binding.rateButton.setVisibility(visibility);
        binding.rateHint.setVisibility(visibility);
        binding.userRatingContainer.setVisibility(View.GONE);
    }
}
