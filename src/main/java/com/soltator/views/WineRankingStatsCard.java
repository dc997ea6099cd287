/*
 * Builds its two text views in code, with the world rank above the region rank in a vertical
 * layout; each setter replaces only the text of its own view.
 */
package com.soltator.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A card with a wine's world and region ranks. */
public class WineRankingStatsCard extends LinearLayout {
    /**
     * Package-private, so code in this package can reach the views directly.
     */
    final TextView worldRank;
    final TextView regionRank;

    public WineRankingStatsCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        worldRank = new TextView(context);
        regionRank = new TextView(context);
        addView(worldRank);
        addView(regionRank);
    }

    public void setValueWorldRank(String rank) {
        worldRank.setText(rank);
    }

    public void setValueRegionRank(String rank) {
        regionRank.setText(rank);
    }
}
