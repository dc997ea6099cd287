package com.soltator.restmanager.models;

import com.soltator.restmanager.jsonModels.MerchandizingCampaign;
import java.io.Serializable;

public class ContentWidget implements Serializable {
    public enum CampaignType {
        editorial_card_take_over
    }

    public long id;
    public CampaignType type;
    public String title;
    public String page;
    public String content;
    public MerchandizingCampaign items;

    public void setItems(MerchandizingCampaign items) {
        this.items = items;
    }

    /** The widget's campaign (a new one when it has none) with the widget's title and content. */
    public MerchandizingCampaign mapContentWidgetToMerchandizingCampaign() {
        MerchandizingCampaign campaign = items != null ? items : new MerchandizingCampaign();
        if (title != null) {
            campaign.headline = title;
        }
        if (content != null) {
            campaign.content = content;
        }
        return campaign;
    }
}
