package com.soltator.marketsection.activities;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.retrofit.SoltatorGoRestInterface;

import locale.LocaleUtils;

/** The taste questionnaire; the preferred wine colours are sent as the user's wine preference. */
public class TasteProfileQuestionnaireActivity extends AppCompatActivity {
    public SoltatorGoRestInterface apiService = LocaleUtils.getApi();
}
