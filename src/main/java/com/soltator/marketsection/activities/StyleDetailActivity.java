package com.soltator.marketsection.activities;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** A wine style's page (extra object_id): its wines by country and its reviews. */
public class StyleDetailActivity extends AppCompatActivity {
    public StyleInfo styleInfo = new StyleInfo();
    public Binding binding;

    public static final class StyleInfo {
        public String countryCode;
    }

    public static final class Binding {
        public final View friendsSection;

        public Binding(View friendsSection) {
            this.friendsSection = friendsSection;
        }
    }

    /** Opens the wine list of the style's wines filtered by the given field. */
    public void openWineList(String countryCode, String styleName, String filter) {
        Intent intent = new Intent();
        intent.setClassName(this, "com.soltator.activities.WineListResultActivity");
        intent.putExtra("country_code", countryCode);
        intent.putExtra("title", styleName);
        intent.putExtra("filter", filter);
        startActivity(intent);
    }

    /** Shows the style's reviews of the given kind in the section. */
    public void showReviews(View section, String styleName, String kind) {
        section.setVisibility(View.VISIBLE);
        section.setTag(kind);
    }

    /** Loads the style again. */
    public void reload(boolean showProgress) {
        recreate();
    }
}
