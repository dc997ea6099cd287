package com.soltator.marketsection.activities;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.databasemanager.models.TopList;

import java.util.ArrayList;
import java.util.List;

/** The page of a wine style, with the top lists of that style in a random order. */
public class StylePageDetailActivity extends AppCompatActivity {
    public final List<TopList> topLists = new ArrayList<>();

    public void showTopLists(List<TopList> lists) {
        topLists.clear();
        topLists.addAll(lists);
    }

    /** Gets the style's top lists from the server; they are stored and shown (DispatchRunnable 24). */
    public static final class TopListsCallback {
        public final StylePageDetailActivity owner;

        public TopListsCallback(StylePageDetailActivity owner) {
            this.owner = owner;
        }
    }
}
