package common;

import com.soltator.restmanager.models.ContentWidget;

/** Told when the wine page has a campaign of a type for it. */
public interface PrefsProvider {
    void onCampaign(ContentWidget.CampaignType campaignType, ContentWidget contentWidget);
}
