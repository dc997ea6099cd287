package winedetails;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.othermodels.RankingItem;
import com.soltator.views.WineRankingStatsCard;

/** The wine page's ranking: the wine's rank in the world and in its region. */
public final class RankingSection {
    public RankingItem worldRanking;
    public RankingItem regionRanking;

    /** "#12" for rank 12. */
    public static String formatRank(RankingItem item) {
        return "#" + item.rank;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final WineRankingStatsCard statsCard;

        public ViewHolder(View itemView, WineRankingStatsCard statsCard) {
            super(itemView);
            this.statsCard = statsCard;
        }
    }
}
