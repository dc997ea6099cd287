package com.soltator.marketsection.activities;

import com.soltator.databasemanager.models.Grape;
import com.soltator.databasemanager.models.ObjectTypeId;

import database.AppHolder;

/** A grape's page (extra object_id, or a link to /grapes/{id or name}): its stored name and its best wines. */
public class GrapePageDetailActivity extends PageDetailBaseActivity {
    @Override
    public String getUrlPattern() {
        return "/grapes/([^/]+)";
    }

    /** A stored grape whose name gives the slug (lower case, words joined by "-"). */
    @Override
    public void loadObjectBySlug(String slug) {
        for (Grape grape : AppHolder.getGrapeDao().loadAll()) {
            if (grape.getName() != null && grape.getName().toLowerCase().replace(' ', '-').equals(slug.toLowerCase())) {
                objectId = grape.getId();
                return;
            }
        }
    }

    @Override
    public void handleMissingObject() {
    }

    @Override
    public void setupSections() {
        Grape grape = AppHolder.getGrapeDao().load(objectId);
        if (grape != null) {
            updateTitleBar(grape.getName(), null, null);
        }
    }

    @Override
    public ObjectTypeId getObjectTypeId() {
        return ObjectTypeId.GRAPE;
    }

    @Override
    public String getSectionName() {
        return titleView.getText().toString();
    }
}
