/*
 * A chapter content item for a single vintage, carrying its id, the vintage, its checkout price,
 * the price availability type and a callComplete flag.
 */
package com.soltator.models;

import com.soltator.databasemanager.models.Vintage;
import com.soltator.databasemanager.othermodels.PriceAvailabilityType;
import com.soltator.restmanager.models.CheckoutPriceBackend;

public class OneVintage extends ChapterContentItemBase {
    public long vintageId;
    public Vintage vintage;
    public CheckoutPriceBackend checkoutPrice;
    public PriceAvailabilityType priceAvailabilityType;
    public boolean callComplete;
}
