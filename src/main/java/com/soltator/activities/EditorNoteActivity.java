package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

/** An editor's note on a wine; its toolbar and status bar follow the scroll position. */
public class EditorNoteActivity extends AppCompatActivity {
    public static int REQUEST_CODE;
    public static int CLASS_INIT;
}
