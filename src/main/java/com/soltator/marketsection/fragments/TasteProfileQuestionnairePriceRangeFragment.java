package com.soltator.marketsection.fragments;

import androidx.fragment.app.Fragment;

/** The questionnaire's page: the price range the user spends on a bottle. */
public class TasteProfileQuestionnairePriceRangeFragment extends Fragment {
    public Listener listener;

    public interface Listener {
        void onPriceRangeChanged(int minimum, int maximum, String currency);
    }
}
