package com.soltator.profile;

import android.os.Bundle;
import android.widget.TextView;

import com.soltator.activities.BaseActivity;

import soltator.web.app.R;

/** Another user's achievements (extras arg_user_id and ARG_ACHIEVEMENT_TYPE), a plain screen under its title. */
public class TasteProfileAchievementsListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.title)).setText(R.string.achievements);
    }
}
