package com.soltator.marketsection.fragments;

import androidx.fragment.app.Fragment;

/** The questionnaire's last page; its button goes on. */
public class TasteProfileQuestionnaireCompleteFragment extends Fragment {
    public Presenter presenter;

    public interface Presenter {
        void next();
    }
}
