package com.soltator.fragments;

import android.widget.RatingBar;

import androidx.fragment.app.Fragment;

/** The rating step of the review sheet; a rated wine's review is submitted. */
public class DecimalRatingFragment extends Fragment {
    public Binding binding;
    public Sheet sheet;

    public static final class Binding {
        public final RatingBar ratingBar;

        public Binding(RatingBar ratingBar) {
            this.ratingBar = ratingBar;
        }
    }

    public interface Sheet {
        void submitReview();
    }
}
