package com.soltator.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.tasks.TaskRunnable;

/** Opens a tracked email link: the link's redirect target is opened in this app. */
public class SendgridActivity extends AppCompatActivity {
    public static int REQUEST_CODE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Thread(new TaskRunnable(15, this, getIntent())).start();
    }
}
