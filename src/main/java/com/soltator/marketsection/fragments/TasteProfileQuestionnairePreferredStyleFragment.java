/*
 * Keeps the colour the user tapped on this page and marks the tapped option's view as selected.
 */
package com.soltator.marketsection.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import tasteprofile.WineColor;

/** The questionnaire's page: the user's preferred wine colour. */
public class TasteProfileQuestionnairePreferredStyleFragment extends Fragment {
    public WineColor answer;

    public void onAnswerSelected(View view, WineColor color) {
        answer = color;
        view.setSelected(true);
    }
}
