/*
 * Scores item view types from user interactions and stores the scores as weights in the SmartOrder
 * table. recordInteraction counts each interaction once per view type in the static map, then runs
 * a raw SQL UPDATE that adds a weight to that type's row. seedSmartOrders creates those rows; an
 * UPDATE changes only rows that already exist.
 */
package app.orders.ui;

import android.content.SharedPreferences;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.DaoSession;
import com.soltator.databasemanager.models.SmartOrder;
import com.soltator.databasemanager.models.SmartOrderDao;

import org.greenrobot.greendao.Property;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import viewtypes.ItemViewType;
import shop.SmartOrderCache;
import database.AppHolder;
import flags.FeatureFlags;

public final class SmartOrderHelper {

    /**
     * Maps each ItemViewType to the list of its recorded Interaction values. It lives for the
     * process and is cleared in seedSmartOrders, so a repeated interaction adds no weight until
     * then.
     */
    public static HashMap interactionsByType = new HashMap();

    public static int getSmartOrderMode(Localizer localizer) {
        // Mode 1 is used when reading or converting the "smart_order_on_shop" value throws.
        int smartOrderMode = 1;
        try {
            smartOrderMode = androidx.appcompat.app.o_2.q(localizer.getValue("smart_order_on_shop"));
        } catch(Exception e) {
            // keep the default mode
        }
        return smartOrderMode;
    }

    public static void recordInteraction(Interaction interaction, ItemViewType itemViewType, Localizer localizer) {
        float weight = 0.0f;
        final int mode = getSmartOrderMode(localizer);
        // When FeatureFlags.matches(1, mode) holds, the method returns before touching the map or
        // the database.
        if(FeatureFlags.matches(1, mode)) {
            return;
        }
        if(itemViewType != null) {
            // The first interaction for a type creates its list; a later duplicate returns early,
            // before any SQL runs.
            if(!interactionsByType.containsKey(itemViewType)){
                interactionsByType.put(itemViewType, new ArrayList());
                ((List)interactionsByType.get(itemViewType)).add(interaction);
            } else {

                List<Interaction> list = (List)interactionsByType.get(itemViewType);
                if(list.contains(interaction)) {
                    return;
                }
                list.add(interaction);
            }
        } else {
            return;
        }
        final int smartOrderMode = getSmartOrderMode(localizer);
        final float sign = interaction.weight;

        // Ordinal 1 adds a flat 0.25. Ordinal 2 adds the interaction's own weight, e.g. 1.0 for
        // ADD_TO_CART_BUTTON_TAPPED. Any other ordinal leaves 0.0, which updates the row without
        // changing its weight.
        switch(FeatureFlags.ordinal(smartOrderMode)) {
            case 1:
                weight = 0.25f;
                break;
            case 2:
                weight = sign;
                break;
        }

        final CoreApplication yourApplication = CoreApplication.instance;
        final StringBuilder append = new StringBuilder("").append("UPDATE ");
        final String tableName = SmartOrderDao.TABLENAME;
        final StringBuilder append2 = append.append(tableName).append(" SET ");
        final Property weight2 = SmartOrderDao.Properties.Weight;
        // Builds UPDATE <table> SET <weight> = <weight> + w WHERE <type> = "<enum name>". For
        // every interaction except CARD_DISPLAYED, it also sets the interaction-date column to the
        // current epoch milliseconds.
        final String string2 = append2.append(weight2.columnName).append(" = ").append(weight2.columnName).append(" + ").append(weight).append(!Interaction.CARD_DISPLAYED.equals(interaction) ? android.support.v4.media.e_2.h(", ").append(SmartOrderDao.Properties.InteractionDate.columnName).append(" = ").append(System.currentTimeMillis()).toString() : "").append(" WHERE ").append(SmartOrderDao.Properties.Type.columnName).append(" = \"").append(itemViewType.name()).append("\"").toString();
        AppHolder.getInstance().database.execSQL(string2);
    }

    public static void seedSmartOrders(DaoSession session, SharedPreferences settings) {
        // Does nothing once the "smart_ordering_initialized" preference reads true.
        if (!settings.getBoolean("smart_ordering_initialized", false)) {
            // The map and cache are emptied together with the table, so no recorded interaction
            // outlives the rows it refers to.
            interactionsByType.clear();
            SmartOrderCache.entries.clear();
            session.getSmartOrderDao().deleteAll();

            final ArrayList<SmartOrder> smartOrders = new ArrayList<>();
            // All seeded rows share one creation date, and only types with seedAvailable set get a
            // row.
            final Date creationDate = new Date();
            for (final ItemViewType itemViewType : ItemViewType.values()) {
                if(itemViewType.seedAvailable) {
                    smartOrders.add(new SmartOrder(creationDate, itemViewType));
                }
            }

            for (SmartOrder smartOrder : smartOrders) {
                session.getSmartOrderDao().insert(smartOrder);
            }
            androidx.appcompat.app.o_2.j(settings, "smart_ordering_initialized", true);
        }
    }

    public enum Interaction {

        /**
         * When someone sees an item
         */
        CARD_DISPLAYED(0.25f),

        /**
         * When someone taps a wine
         */
        WINE_TAPPED(.5f),

        /**
         * When someone taps the price
         */
        PRICE_TAPPED(.75f),

        /**
         * When someone taps the add to cart button
         */
        ADD_TO_CART_BUTTON_TAPPED(1f),

        /**
         * When someone taps the "Let's do it" button
         */
        LETS_DO_IT_BUTTON_TAPPED(.75f),

        /**
         * When someone taps the "See your preview" or "Learn more" button
         */
        SEE_YOUR_PREVIEW_BUTTON_TAPPED_OR_LEARN_MORE(.75f),

        /**
         * When someone taps the preference button
         */
        PREFERENCE_BUTTON_TAPPED(.75f),

        /**
         * When someone taps the "What is in the case" button
         */
        WHAT_IS_IN_THE_CASE_BUTTON_TAPPED(.75f),

        /**
         * When someone taps an item in the preference list
         */
        PREFERENCE_LIST_ITEM_TAPPED(.75f);

        public final float weight;

        Interaction(final float weight) {
            this.weight = weight;
        }

        /**
         * A null view type is skipped here, before recordInteraction looks up the mode.
         */
        public void applyTo(ItemViewType itemViewType, Localizer localizer) {
            if (itemViewType != null) {
                SmartOrderHelper.recordInteraction(this, itemViewType, localizer);
            }
        }
    }
}
