package com.soltator.fragments;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

/** The review screen's text part: its review box takes the picked flavours. */
public class DecimalReviewFragment extends Fragment {
    public Binding binding;
    /** The review screen that closes the comment box. */
    public ReviewController reviewController;

    public interface ReviewController {
        void closeComment();
    }

    public static final class Binding {
        public final ReviewLayout reviewLayout;

        public Binding(EditText reviewEditText) {
            reviewLayout = new ReviewLayout(reviewEditText);
        }
    }

    public static final class ReviewLayout {
        public final EditText reviewEditText;

        ReviewLayout(EditText reviewEditText) {
            this.reviewEditText = reviewEditText;
        }
    }
}
