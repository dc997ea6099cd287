package app.friends;


import com.soltator.jsonModels.Rank;

import java.util.ArrayList;
import java.util.List;

import app.ui2.UserListAdapter;
import database.AppHolder;

/** The top users of a country (rankingKey), in rank order; ranks without a user are left out. */
public final class RankingsAdapter extends UserListAdapter {
    public String rankingKey;
    public List<Rank> rankings = new ArrayList<>();

    public void refresh() {
        users.clear();
        for (Rank rank : rankings) {
            if (rank.user != null && rank.user.getId() != null) {
                users.add(AppHolder.getUserDao().load(rank.user.getId()));
            }
        }
        notifyDataSetChanged();
    }
}
