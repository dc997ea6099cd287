/*
 * Assembles the find-friends screen from fixed rows and found users. rows() rebuilds the list of
 * row types each time the count or a type is asked for, from the show flags, the loading flags,
 * the nested adapters' counts and the item count. Every setter changes its flag and redraws the
 * whole list. Card and section rows are created here, and each section row wraps rankingsAdapter
 * or the featured users adapter in a nested list. User rows are created and bound by
 * searchAdapter, whose whole-list refreshes are forwarded to this adapter.
 */
package app.ui2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.friends.RankingsAdapter;
import cards.FacebookCard;
import cards.GoogleCard;
import friends.FriendsSourceCallback;

import soltator.web.app.R;

/**
 * The find-friends list: the connect card, the Google card, the top users and featured users sections,
 * a no-results row, the users found and a loading row, each shown as its flag says.
 */
public final class FriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row type codes, listed in the order in which rows() places the rows.
     */
    private static final int CONNECT = 0, GOOGLE = 1, TOP = 2, FEATURED = 3, NO_RESULTS = 4, USER = 5, LOADING = 6;

    /** Shows the loading row while one or more requests are out. */
    public final class LoadingIndicator {
        /**
         * Starts hidden; each change redraws the list so the loading row appears or goes at the
         * end.
         */
        public boolean visible;

        public void show() {
            visible = true;
            notifyDataSetChanged();
        }

        public void hide() {
            visible = false;
            notifyDataSetChanged();
        }
    }

    /** The featured users section. */
    public final class UserListHolder {
        /**
         * Its item count decides whether the featured section appears.
         */
        public final UserListAdapter userListAdapter = new FriendSearchAdapter();

        public void refresh() {
            notifyDataSetChanged();
        }
    }

    public final Activity activity;
    public final FriendsSourceCallback callback;
    public final FacebookCard facebookCard = new FacebookCard();
    /**
     * The Google card gets the redraw as its callback, so its visible flag is read again whenever
     * it calls back.
     */
    public final GoogleCard googleCard = new GoogleCard(this::notifyDataSetChanged);
    public final LoadingIndicator loadingIndicator = new LoadingIndicator();
    public final RankingsAdapter rankingsAdapter = new RankingsAdapter();
    public final UserListHolder userListHolder = new UserListHolder();
    public final List<UserItem> items = new ArrayList<>();
    /** Shows the rows of the users found; a change of a row's follow button redraws this list. */
    public final FriendSearchAdapter searchAdapter = new FriendSearchAdapter();
    /** The listed users as the follow-all and unfollow-all buttons see them. */
    public final friends.FriendListModel model;
    /** The top and featured users show until a network or a search replaces them. */
    public boolean connectCardShown, topUsersShown = true, featuredUsersShown = true, noResultsShown;
    public boolean rankingsLoading, usersLoading;
    /**
     * Reused by rows() on every call; onBindViewHolder reads it right after getItemViewType has
     * rebuilt it.
     */
    private final List<Integer> rows = new ArrayList<>();

    public FriendsAdapter(Activity activity, FriendsSourceCallback callback) {
        this.activity = activity;
        this.callback = callback;
        model = new friends.FriendListModel(this);
        // searchAdapter's holders are shown in this list rather than in one it is attached to, so
        // its context is set here for the follow handlers.
        searchAdapter.context = activity;
        // Only whole-list changes of searchAdapter are forwarded; range notifications from it fall
        // to the observer's default methods, which do nothing.
        searchAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public void setItems(List<UserItem> list, boolean replace) {
        // With replace false the new users are appended after the current ones; model.sync runs
        // after the list changes, so the model sees the new users.
        if (replace) {
            items.clear();
        }
        items.addAll(list);
        model.sync();
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        model.sync();
        notifyDataSetChanged();
    }

    public void showConnectCard(boolean show) {
        connectCardShown = show;
        notifyDataSetChanged();
    }

    public void showTopUsers(boolean show) {
        topUsersShown = show;
        notifyDataSetChanged();
    }

    public void showFeaturedUsers(boolean show) {
        featuredUsersShown = show;
        notifyDataSetChanged();
    }

    public void showNoResults(boolean show) {
        noResultsShown = show;
        notifyDataSetChanged();
    }

    public void showEmptyState(boolean show) {
        // The empty state is the no-results row.
        showNoResults(show);
    }

    public void setRankingsLoading(boolean loading) {
        rankingsLoading = loading;
        notifyDataSetChanged();
    }

    public void setUsersLoading(boolean loading) {
        usersLoading = loading;
        notifyDataSetChanged();
    }

    private List<Integer> rows() {
        // Example: connect shown, Google hidden, top users shown with rankings loaded, featured
        // users still loading, no results off, two users and the loading row visible give CONNECT,
        // TOP, USER, USER, LOADING, a count of 5.
        rows.clear();
        if (connectCardShown) {
            rows.add(CONNECT);
        }
        if (googleCard.visible) {
            rows.add(GOOGLE);
        }
        // A section is left out while its data loads or when its adapter is empty, even if its
        // flag is on.
        if (topUsersShown && !rankingsLoading && rankingsAdapter.getItemCount() > 0) {
            rows.add(TOP);
        }
        if (featuredUsersShown && !usersLoading && userListHolder.userListAdapter.getItemCount() > 0) {
            rows.add(FEATURED);
        }
        if (noResultsShown) {
            rows.add(NO_RESULTS);
        }
        for (int i = 0; i < items.size(); i++) {
            rows.add(USER);
        }
        if (loadingIndicator.visible) {
            rows.add(LOADING);
        }
        return rows;
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Rebuilds rows on each call, so a flag changed since the last redraw already counts here.
        return rows().get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == USER) {
            // User rows use searchAdapter's friend layout and holder.
            return searchAdapter.onCreateViewHolder(parent, viewType);
        }
        int layout = viewType == TOP || viewType == FEATURED ? R.layout.friends_section_item : R.layout.friends_card_item;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        if (viewType == TOP || viewType == FEATURED) {
            RecyclerView list = view.findViewById(R.id.recycler_view);
            // Top users scroll sideways and featured users stack vertically; the nested adapter is
            // set once when the holder is created, not on bind.
            list.setLayoutManager(new LinearLayoutManager(parent.getContext(), viewType == TOP ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));
            list.setAdapter(viewType == TOP ? rankingsAdapter : userListHolder.userListAdapter);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == USER) {
            // User rows follow the cards, so the index of the first USER is subtracted: in
            // CONNECT, TOP, USER, USER, LOADING, position 3 maps to item 1.
            searchAdapter.bind(holder, items.get(position - rows.indexOf(USER)).user);
            return;
        }
        TextView title = holder.itemView.findViewById(R.id.title);
        switch (type) {
            case CONNECT:
                title.setText(R.string.connect_to_find_friends);
                // The connect card calls the login hook of facebookCard's listener.
                title.setOnClickListener(v -> facebookCard.listener.onFacebookLoginClicked());
                break;
            case GOOGLE:
                title.setText(R.string.find_friends_with_google);
                title.setOnClickListener(v -> callback.onNetworkSelected(NetworkPillAdapter.Network.GOOGLE));
                break;
            case TOP:
                title.setText(R.string.top_users);
                break;
            case FEATURED:
                title.setText(R.string.featured_user);
                break;
            case NO_RESULTS:
                title.setText(R.string.no_results_found);
                break;
            default:
                // Only LOADING reaches the default case, since USER rows returned above.
                title.setText(R.string.loading_dot);
        }
    }
}
