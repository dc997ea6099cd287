package com.soltator.marketsection.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import tasteprofile.DrinkFrequency;

/** The questionnaire's page: how often the user drinks other styles. */
public class TasteProfileQuestionnaireAlternativeStyleFragment extends Fragment {
    public DrinkFrequency answer;

    public void onAnswerSelected(View view, DrinkFrequency frequency) {
        answer = frequency;
        view.setSelected(true);
    }
}
