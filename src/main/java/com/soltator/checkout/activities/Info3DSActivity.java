package com.soltator.checkout.activities;

import androidx.appcompat.app.AppCompatActivity;

/** Explains 3-D Secure card checks. */
public class Info3DSActivity extends AppCompatActivity {
}
