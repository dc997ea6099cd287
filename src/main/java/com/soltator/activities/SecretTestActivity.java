package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

/** A debug screen; among its tools, a push message can be simulated (SwitchRunnable 4). */
public class SecretTestActivity extends AppCompatActivity {
    public static int initState;
}
