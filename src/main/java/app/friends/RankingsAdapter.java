package app.friends;


import com.soltator.databasemanager.models.User;
import com.soltator.jsonModels.Rank;

import java.util.ArrayList;
import java.util.List;

import app.ui2.FriendSearchAdapter;
import database.AppHolder;

/** The top users of a country (rankingKey), in rank order, each with its follow button; ranks whose user is not stored are left out. */
public final class RankingsAdapter extends FriendSearchAdapter {
    public String rankingKey;
    public List<Rank> rankings = new ArrayList<>();

    public void refresh() {
        users.clear();
        for (Rank rank : rankings) {
            User user = rank.user != null && rank.user.getId() != null ? AppHolder.getUserDao().load(rank.user.getId()) : null;
            if (user != null) {
                users.add(user);
            }
        }
        notifyDataSetChanged();
    }
}
