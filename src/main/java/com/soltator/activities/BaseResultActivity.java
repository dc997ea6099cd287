package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

/** A screen that shows the result of one load; a failed load shows an empty (null) result. */
public abstract class BaseResultActivity extends AppCompatActivity {
    public abstract void showResult(Object result);
}
