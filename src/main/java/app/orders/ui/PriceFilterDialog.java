package app.orders.ui;

import android.content.Context;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/** A price filter over wines of some types, grapes, styles, regions or countries (at a merchant, from a rating); applying it posts it to the explore screen. */
public final class PriceFilterDialog {
    public final Context context;
    public Float minRating;
    public Long merchantId;
    public ArrayList<com.soltator.databasemanager.othermodels.WineType> wineTypes;
    public ArrayList<Long> grapeIds;
    public ArrayList<Long> styleIds;
    public ArrayList<Long> regionIds;
    public ArrayList<String> countryCodes;
    /** Set for a chosen filter row; null otherwise. */
    public Boolean filterSelected;
    /** Set for the "all" row; null otherwise. */
    public Boolean allSelected;
    public Float priceMin;
    public Float priceMax;
    public explore.ListType listType;

    public PriceFilterDialog(Context context) {
        this.context = context;
    }

    public void show() {
        apply();
    }

    public void apply() {
        EventBus.getDefault().post(this);
    }
}
