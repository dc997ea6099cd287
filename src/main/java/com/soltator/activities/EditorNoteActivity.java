/*
 * Sets up the editor-note layout with its toolbar as the action bar. A scroll listener runs one
 * task while the view is at the top and another one anywhere below it. The top task is also run
 * once at start, so the first state matches an unscrolled page. The view model's countries
 * LiveData is observed, and the country manager is loaded from the app's country code and a state
 * code taken from the saved "pref_key_state" preference.
 */
package com.soltator.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.soltator.viewModels.EditorNoteViewModel;

import app.dispatch4.DispatchTask;
import app.observers.DispatchingObserver;
import app.tasks.TaskRunnable;
import bindings.ChipGroupBinding;
import soltator.web.app.R;

/**
 * An editor's note on a wine; its toolbar and status bar follow the scroll position (flat at the top: TaskRunnable 11,
 * raised below it: DispatchTask 6); it names the country's curator (EditorNoteCallback, DispatchingObserver 11).
 */
public class EditorNoteActivity extends BaseActivity {
    public static int REQUEST_CODE;
    public static int CLASS_INIT;
    public Binding binding;
    public ChipGroupBinding toolbarBinding;
    public EditorNoteViewModel viewModel;

    public static final class Binding {
        public final TextView curatorText;
        public final ImageView curatorImage;

        Binding(TextView curatorText, ImageView curatorImage) {
            this.curatorText = curatorText;
            this.curatorImage = curatorImage;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_note);
        binding = new Binding(findViewById(R.id.curator_text), findViewById(R.id.curator_image));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarBinding = new ChipGroupBinding(findViewById(android.R.id.content), toolbar);
        // Run once before any scroll, so the screen opens in its top-of-page state.
        new TaskRunnable(11, toolbarBinding, this).run();
        // Fires on each scroll change, and y == 0 means the top; a new task is built on every
        // event. For example, scrolling down to 40 runs DispatchTask 6, and coming back to 0 runs
        // TaskRunnable 11.
        findViewById(R.id.scroll_view).setOnScrollChangeListener((view, x, y, oldX, oldY) ->
                (y == 0 ? new TaskRunnable(11, toolbarBinding, this) : new DispatchTask(6, toolbarBinding, this)).run());
        viewModel = new ViewModelProvider(this).get(EditorNoteViewModel.class);
        viewModel.getCountriesLiveData().observe(this, new DispatchingObserver(this, 11));
        String country = com.soltator.CoreApplication.getCountryCode();
        // Uses the preferences injected through BaseActivity; when "pref_key_state" is unset, null
        // is passed to getStateCode.
        String state = com.soltator.databasemanager.othermodels.Address.getStateCode(preferences.getString("pref_key_state", null), getResources());
        // The same country code is passed as both of the first two arguments.
        viewModel.loadCountryManager(country, country, state);
    }
}
