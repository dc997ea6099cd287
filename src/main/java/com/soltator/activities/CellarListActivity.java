package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

/** The user's cellar. */
public class CellarListActivity extends AppCompatActivity {
}
