/*
 * Fills two parallel lists, ids and names, from every stored region, grape or style, according to
 * the object_type extra, and shows the names in a ListView. A tap sends one preference for the id
 * at the tapped position through createWinePreference for the current user. WinePreferenceCallback
 * handles the reply.
 */
package com.soltator.marketsection.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.WinePreferenceCallback;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.Grape;
import com.soltator.databasemanager.models.ObjectTypeId;
import com.soltator.databasemanager.models.Region;
import com.soltator.databasemanager.models.WineStyle;
import com.soltator.jsonModels.WinePreferenceForm;
import com.soltator.marketsection.R;
import com.soltator.restmanager.models.UserWinePreferenceBasicBackend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import database.AppHolder;
import locale.LocaleUtils;

/**
 * Lists the styles, regions or grapes (extra object_type) that the app holds, which the taste profile names its
 * preferences from; a tapped one is added to the user's preferences (extra wine_preference_group: the interested ones,
 * which createWinePreference adds to) and the screen closes once the backend has it.
 */
public class UserPreferenceStyleSearchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_preference_style_search);
        ObjectTypeId objectType = (ObjectTypeId) getIntent().getSerializableExtra("object_type");
        // Both lists are filled in the same order, so a list position indexes ids and names alike.
        List<Long> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // The object_type extra must be present, because switching on a null enum throws
        // NullPointerException. Any type other than REGION or GRAPE lists styles.
        switch (objectType) {
            case REGION:
                for (Region region : AppHolder.getDaoSession().getRegionDao().loadAll()) {
                    ids.add(region.getId());
                    names.add(region.getName());
                }
                break;
            case GRAPE:
                for (Grape grape : AppHolder.getGrapeDao().loadAll()) {
                    ids.add(grape.getId());
                    names.add(grape.getName());
                }
                break;
            default:
                for (WineStyle style : AppHolder.getStyleDao().loadAll()) {
                    ids.add(style.getId());
                    names.add(style.getName());
                }
                break;
        }
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The id is the one at the tapped position, and it is given a fixed value of 1f.
            UserWinePreferenceBasicBackend preference = new UserWinePreferenceBasicBackend(ids.get(position), 1f);
            preference.objectTypeId = objectType;
            WinePreferenceForm form = new WinePreferenceForm();
            // The form carries exactly one preference, the tapped one.
            form.wineTypes = Collections.singletonList(preference);
            // Every tap enqueues a new request; the listener stays active while one is pending, so
            // repeated taps send more than one.
            LocaleUtils.getApi().createWinePreference(CoreApplication.getCurrentUserId(), form).enqueue(new WinePreferenceCallback(this));
        });
    }
}
