package com.soltator.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.viewModels.EditorNoteViewModel;

import app.observers.DispatchingObserver;
import locale.LocaleUtils;

/** An editor's note on a wine; its toolbar and status bar follow the scroll position; it names its curator (DispatchingObserver 11). */
public class EditorNoteActivity extends AppCompatActivity {
    public static int REQUEST_CODE;
    public static int CLASS_INIT;
    public Binding binding;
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
        LinearLayout root = new LinearLayout(this);
        binding = new Binding(new TextView(this), new ImageView(this));
        root.addView(binding.curatorImage);
        root.addView(binding.curatorText);
        setContentView(root);
        viewModel = new EditorNoteViewModel(LocaleUtils.getApi());
        viewModel.getCountriesLiveData().observe(this, new DispatchingObserver(this, 11));
    }
}
