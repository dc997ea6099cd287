package com.soltator.restmanager.models;

import android.content.SharedPreferences;

import app.orders.ui.Localizer;
import com.soltator.restmanager.jsonModels.MerchandizingCampaign;
import java.io.Serializable;
import java.util.List;

public class ContentWidget implements Serializable {
    public enum CampaignType {
        editorial_card_take_over
    }

    /** Which wine pages the widget is for: those of wines that can be bought, those that can't, or all. */
    public enum WineBuyableWinePage {
        buyable,
        non_buyable,
        All
    }

    public long id;
    public CampaignType type;
    public String title;
    public String page;
    public String content;
    public List<String> countries;
    public List<String> states;
    public MerchandizingCampaign items;
    public WineBuyableWinePage wineBuyAble;
    public String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    /** Whether the widget targets the user: the countries and states it names, if any, include the user's. */
    public boolean conditionCheck(Localizer localizer, SharedPreferences preferences) {
        return (countries == null || countries.isEmpty() || countries.contains(localizer.country))
                && (states == null || states.isEmpty() || states.contains(localizer.state));
    }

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
