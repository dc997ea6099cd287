package com.soltator.fragments;

import android.view.View;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;

/** The rating step of the review sheet; a rated wine's review is submitted. */
public class DecimalRatingFragment extends Fragment {
    public Binding binding;
    public Sheet sheet;
    public final Rating rating = new Rating();

    /** The review's rating; edited once the user typed a note (RatingInputView). */
    public static final class Rating {
        public boolean edited;
    }

    public static final class Binding {
        public final RatingBar ratingBar;
        /** The rating's two views, hidden while it loads (app.observers.DispatchingObserver 20). */
        public final View primaryView;
        public final View secondaryView;

        public Binding(RatingBar ratingBar) {
            this(ratingBar, null, null);
        }

        public Binding(RatingBar ratingBar, View primaryView, View secondaryView) {
            this.ratingBar = ratingBar;
            this.primaryView = primaryView;
            this.secondaryView = secondaryView;
        }
    }

    public interface Sheet {
        void submitReview();
    }
}
