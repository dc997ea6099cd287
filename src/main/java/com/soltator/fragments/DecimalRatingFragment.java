package com.soltator.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.soltator.viewModels.ReviewViewModel;

import app.camera.DispatchingClickListener;

import soltator.web.app.R;

/**
 * The rating step of the review sheet (its activity): the rating bar starts at the rating given; once rated, "Add a
 * review" submits it and the review text follows (app.camera.DispatchingClickListener 11).
 */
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_decimal_rating, container, false);
        binding = new Binding(root.findViewById(R.id.rating_bar));
        sheet = (Sheet) requireActivity();
        Float given = new ViewModelProvider(requireActivity()).get(ReviewViewModel.class).ratingLiveData.getValue();
        if (given != null) {
            binding.ratingBar.setRating(given);
        }
        root.findViewById(R.id.add_review).setOnClickListener(new DispatchingClickListener(this, 11));
        return root;
    }
}
