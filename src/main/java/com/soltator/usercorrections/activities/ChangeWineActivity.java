package com.soltator.usercorrections.activities;

import androidx.appcompat.app.AppCompatActivity;

/** Correction of a rated wine: another wine, or another year picked on a row of years. */
public class ChangeWineActivity extends AppCompatActivity {
    public static int yearBoxId;
}
