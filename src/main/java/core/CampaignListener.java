package core;

import com.soltator.restmanager.models.ContentWidget;

/** Told of each campaign widget found for a page, or that there is none. */
public interface CampaignListener {
    void onNoCampaign();

    void onContentWidget(ContentWidget widget);
}
