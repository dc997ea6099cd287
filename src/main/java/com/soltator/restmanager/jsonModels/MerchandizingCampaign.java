/*
 * A merchandizing campaign: its placement config, texts and images, the case parameters for its
 * mixed case, and the case and vintages loaded for it.
 */
package com.soltator.restmanager.jsonModels;

import com.soltator.databasemanager.models.Vintage;
import java.io.Serializable;
import java.util.List;

public class MerchandizingCampaign implements Serializable {
    public Long cmsContentId;
    public MerchandizingConfig config;
    public String headline;
    public String subheader;
    public String pitch;
    public String content;
    public String actionButton;
    public Image image;
    public String cardBackgroundImage;
    public String cardForegroundImage;
    public String caseBackgroundImage;
    public CaseParameters caseParameters;
    public MixedCase loadedMixedCase;
    /**
     * Marked transient, so Java serialization drops these vintages and a deserialized campaign has
     * null here.
     */
    public transient List<Vintage> loadedVintages;

    public static class Image implements Serializable {
        public String mobile;
    }
}
