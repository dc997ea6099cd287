package com.soltator.marketsection.activities;

import com.soltator.databasemanager.models.ObjectTypeId;
import com.soltator.databasemanager.models.TopList;
import com.soltator.databasemanager.models.WineStyle;

import java.util.ArrayList;
import java.util.List;

import database.AppHolder;

/**
 * The page of a wine style (extra object_id, or a link to /wine-styles/{id or name}): its stored name and its best
 * wines, with the top lists of that style in a random order.
 */
public class StylePageDetailActivity extends PageDetailBaseActivity {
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

    @Override
    public String getUrlPattern() {
        return "/wine-styles/([^/]+)";
    }

    /** A stored style whose seo name is the slug. */
    @Override
    public void loadObjectBySlug(String slug) {
        for (WineStyle style : AppHolder.getStyleDao().loadAll()) {
            if (slug.equals(style.getSeo_name())) {
                objectId = style.getId();
                return;
            }
        }
    }

    @Override
    public void handleMissingObject() {
    }

    @Override
    public void setupSections() {
        WineStyle style = AppHolder.getStyleDao().load(objectId);
        if (style != null) {
            updateTitleBar(style.getName(), null, null);
        }
    }

    @Override
    public ObjectTypeId getObjectTypeId() {
        return ObjectTypeId.STYLE;
    }

    @Override
    public String getSectionName() {
        return titleView.getText().toString();
    }
}
