/*
 * Keeps one counter row per ItemViewType: the first recorded interaction inserts weight 1, each
 * later one adds 1 and restamps lastInteracted, so three calls for one type leave weight 3.
 */
package app.orders.ui;

import com.soltator.databasemanager.models.WineBandInteraction;
import com.soltator.databasemanager.models.WineBandInteractionDao;

import java.util.Date;
import java.util.List;

import database.AppHolder;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import viewtypes.ItemViewType;

/**
 * Tracks wine Band interactions.
 */
public final class WineBandTracker {

    /**
     * Synchronized on the class, so two threads in this process cannot both see no row and insert
     * duplicates.
     */
    public static synchronized void recordViewType(ItemViewType viewType) {
        final QueryBuilder builder = AppHolder.getDaoSession().getWineBandInteractionDao().queryBuilder();
        final WhereCondition viewTypeCondition = WineBandInteractionDao.Properties.ViewType.eq(viewType);
        builder.where(viewTypeCondition, new WhereCondition[0]);
        // Only the first matching row is read, so if duplicates exist just that one is updated.
        builder.limit(1);
        final List existing = builder.list();
        if (existing.isEmpty()) {
            final WineBandInteraction interaction = new WineBandInteraction();
            interaction.setViewType(viewType);
            interaction.setWeight(1);
            interaction.setLastInteracted(new Date());
            AppHolder.getDaoSession().getWineBandInteractionDao().insert(interaction);
        } else {
            final WineBandInteraction interaction = (WineBandInteraction) existing.get(0);
            interaction.setWeight(interaction.getWeight() + 1);
            interaction.setLastInteracted(new Date());
            interaction.update();
        }
    }
}
