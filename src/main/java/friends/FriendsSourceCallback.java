package friends;

import app.ui2.NetworkPillAdapter;

/** Where friends come from: the query typed and the social network picked. */
public interface FriendsSourceCallback {
    String getSearchQuery();

    void onNetworkSelected(NetworkPillAdapter.Network network);
}
