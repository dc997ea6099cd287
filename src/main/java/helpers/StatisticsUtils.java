package helpers;

import com.soltator.databasemanager.models.StatisticsStatus;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.databasemanager.models.VintageStatistics;
import com.soltator.databasemanager.othermodels.Statistics;

/** A stored vintage's rating statistics; too few ratings of the vintage itself are marked below threshold. */
public final class StatisticsUtils {
    /** Ratings a vintage needs before its own average is shown. */
    static final int THRESHOLD = 25;

    private StatisticsUtils() {
    }

    public static Statistics getStatistics(Vintage vintage) {
        Statistics statistics = new Statistics();
        VintageStatistics stored = vintage != null ? vintage.getLocal_statistics() : null;
        if (stored != null) {
            statistics.ratingsAverage = stored.getRatings_average();
            statistics.ratingsCount = stored.getRatings_count();
            if (statistics.ratingsCount == null || statistics.ratingsCount < THRESHOLD) {
                statistics.status = StatisticsStatus.BELOW_THRESHOLD;
            }
        }
        return statistics;
    }
}
