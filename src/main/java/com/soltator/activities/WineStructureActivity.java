package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.taste.StructureCardView;

/** A wine's structure: each structure's average and the user's own input. */
public class WineStructureActivity extends AppCompatActivity {
    public final EventBus events = EventBus.getDefault();
    public Structure structure = new Structure();
    public final List<Structure> structureItems = new ArrayList<>();
    public boolean editorOpen;

    /** A structure of the wine and what its card shows. */
    public static final class Structure {
        public long id;
        public StructureCardView.InputState inputState = new StructureCardView.InputState();
    }

    /** Shows the structures again. */
    public void refreshStructure(List<Structure> items) {
        structureItems.clear();
        structureItems.addAll(new ArrayList<>(items));
    }

    public void openEditor(boolean animate) {
        editorOpen = true;
    }
}
