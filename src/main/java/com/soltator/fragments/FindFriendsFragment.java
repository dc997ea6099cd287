/*
 * Friend-finding screen that shows top and featured users by default and searches users by name
 * over a web socket. It also lists friends from Facebook, Google contacts or Twitter once a
 * network pill is picked. onCreateView builds the views, starts two REST loads and opens the
 * socket search. Later input arrives through onQueryTextChange and onNetworkSelected, and both end
 * in loadFriendsForQuery, which either filters a cached per-network list or starts that network's
 * login or fetch. pendingRequests counts loads in flight and drives the adapter's loading
 * indicator. It is raised before each request and lowered through onRequestFinished.
 */
package com.soltator.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.soltator.CoreApplication;
import com.soltator.databasemanager.othermodels.UserVisibility;
import com.soltator.databasemanager.models.User;
import com.soltator.databasemanager.models.UserRelationship;
import com.soltator.fragments.BaseFragment;
import com.soltator.jsonModels.BasicUser;
import com.soltator.jsonModels.SocialNetwork;
import com.soltator.jsonModels.WebSocketSearchRequest;
import com.soltator.jsonModels.WebSocketSearchRequestPayload;
import com.soltator.restmanager.models.UserBackend;
import com.soltator.retrofit.SoltatorGoRestInterface;
import com.soltator.views.AnimationUtils;
import com.soltator.views.PaginatedRecyclerView;

import app.callbacks.CallbackDispatcher2;
import app.camera.DispatchingClickListener;
import app.ui2.IndexedClickListener;
import app.orders.ui.FacebookPermissions;
import app.orders.ui.GoogleContactsLoader;
import app.orders.ui.GoogleSignInHelper;
import app.orders.ui.MessageUtils;
import app.orders.ui.RequestThrottle;
import app.orders.ui.TwitterSessionHelper;
import app.orders.ui.WebSocketSearch;
import app.profile.RankingsCallback;
import app.profile.UsersCallback;
import app.profile.UserListCallback;
import app.profile.TwitterConnectCallback2;
import app.profile.FacebookTokenCallback;
import app.ui2.FriendsAdapter;
import app.ui2.NetworkPillAdapter;
import app.ui2.UserItem;

import auth.GmailContactsHelper;

import cards.FacebookCard;
import cards.GoogleCard;

import contacts.ContactsLoadCallback;

import friends.ContactsCallback;
import friends.FeaturedUsersLoader;
import friends.FriendsSourceCallback;
import friends.SocialLoginCallback;
import friends.TwitterCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import session.UserSession;

import network.NetworkUtils;

import org.json.JSONObject;

import app.util.AppUtils;

import twitter.Session;
import twitter.TwitterSession;
import twitter.TwitterSessionManager;

import users.UserVisibilityUtils;

import soltator.web.app.R;

public class FindFriendsFragment extends BaseFragment implements FriendsSourceCallback, SocialLoginCallback, FacebookCard.FacebookLoginListener, GoogleCard.GoogleLoginListener, ContactsCallback, TwitterCallback {
    public static final int DEFAULT_STATE = 0;

    public NetworkPillAdapter networkPillAdapter;
    public FriendsAdapter friendsAdapter;
    public RecyclerView pillsRecyclerView;
    public PaginatedRecyclerView friendsRecyclerView;
    /**
     * Per-network friend caches; null means that network has not been loaded, so
     * loadFriendsForQuery starts a login or fetch instead of filtering.
     */
    public List<User> facebookUsers;
    public List<User> googleUsers;
    public List<User> twitterUsers;
    public SoltatorGoRestInterface restApi;

    /**
     * The pill currently chosen; null means the default view, with top and featured users and name
     * search.
     */
    public NetworkPillAdapter.Network selectedNetwork;

    /**
     * Last query text; read through getSearchQuery, which turns null into an empty string.
     */
    public String searchQuery;

    public WebSocketSearch webSocketSearch;

    /**
     * Offset sent with the next name-search page; onQueryTextChange resets it to 0 for every new
     * query.
     */
    public int pageOffset = 0;

    /**
     * While true, searchUsersByName sends nothing; onQueryTextChange clears it for each new query.
     */
    public boolean endReached = false;

    /**
     * Name-search requests must pass its tryAcquire before being sent; it is reset when
     * loadFriendsForQuery runs offline.
     */
    public final RequestThrottle requestThrottle = new RequestThrottle();

    public TextView followAllButton, unfollowAllButton;
    public View followAllContainer, followAllProgress;

    /**
     * Set when the Facebook branch starts a token refresh or a login.
     */
    public boolean waitingForFacebookLogin;
    /**
     * Loads in flight; the indicator is shown when it rises above 0 and hidden once
     * onRequestFinished brings it to 0 or below.
     */
    public int pendingRequests = 0;
    /**
     * When non-null, the Facebook branch refreshes the current token instead of starting a fresh
     * login with the extra read permissions.
     */
    public AccessToken facebookToken;

    /**
     * Kept in a field so onActivityResult can forward request code 140 results to the connect flow
     * it started.
     */
    public GmailContactsHelper gmailContactsHelper;
    /** The featured-users page in flight; load-more waits while it is set. */
    public Call<?> currentRequest;
    public final FeaturedUsersLoader loader = new FeaturedUsersLoader(this);

    /**
     * Runs the base attach first, then hands this fragment to the generated Hilt component, cast
     * to FindFriendsListener, through onFindFriendsReady.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((app.profile.FindFriendsListener) new dagger.hilt.android.internal.managers.FragmentComponentManager(this).generatedComponent()).onFindFriendsReady(this);
    }

    /**
     * Order matters here: the adapters and listeners are wired before any launch extra selects a
     * network, because onNetworkSelected uses friendsAdapter, pillsRecyclerView and
     * networkPillAdapter.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_friends, container, false);

        followAllContainer = view.findViewById(R.id.follow_all);
        followAllButton = (TextView) view.findViewById(R.id.follow_all_button);
        unfollowAllButton = (TextView) view.findViewById(R.id.unfollow_all_button);
        followAllProgress = view.findViewById(R.id.follow_all_progress);
        pillsRecyclerView = (RecyclerView) view.findViewById(R.id.pills_recycler_view);
        friendsRecyclerView = (PaginatedRecyclerView) view.findViewById(R.id.recycler_view);

        // Setup buttons click listeners
        unfollowAllButton.setOnClickListener(new DispatchingClickListener(this, 12));
        followAllButton.setOnClickListener(new IndexedClickListener(this, 1));

        networkPillAdapter = new NetworkPillAdapter(this);
        pillsRecyclerView.setAdapter(networkPillAdapter);

        friendsAdapter = new FriendsAdapter(getActivity(), this);

        // The hosting activity receives Facebook connect-card taps when it implements
        // FacebookLoginListener; if the cast fails, the exception is only logged and the listener
        // is not set here.
        try {
            FacebookCard.FacebookLoginListener activity = (FacebookCard.FacebookLoginListener) getActivity();
            friendsAdapter.facebookCard.listener = activity;
        } catch (Exception e) {
            Log.e("FindFriendsFragment", "Exception", e);
        }

        // Google card taps come back to this fragment, which implements GoogleLoginListener.
        friendsAdapter.googleCard.listener = this;

        // The connect card is shown only when the screen was not launched for a network, no
        // Facebook or Twitter user name is stored, and the card was not dismissed; in every other
        // case the network pills are shown.
        boolean showSocialCard = isLaunchedForSocialFriends() ||
                (CoreApplication.instance.getPreferences().getString("facebook_user_name", null)) != null || (CoreApplication.instance.getPreferences().getString("twitter_user_name", null)) != null ||
                AppUtils.isConnectCardDismissed();
        if (!showSocialCard) {
            friendsAdapter.showConnectCard(true);
        } else {
            pillsRecyclerView.setVisibility(View.VISIBLE);
        }

        friendsRecyclerView.setAdapter(friendsAdapter);
        friendsRecyclerView.addOnLoadMoreListener(new CallbackDispatcher2(this, 21));
        // Each launch extra that is true selects its network in turn; if several are set, Twitter
        // beats Google and Google beats Facebook, because each call replaces selectedNetwork and
        // reloads.
        if(isLaunchedForSocialFriends()) {
            if(getActivity().getIntent().getBooleanExtra("LAUNCH_FACEBOOK_FRIENDS", false)) {
                onNetworkSelected(NetworkPillAdapter.Network.FACEBOOK);
            }

            if(getActivity().getIntent().getBooleanExtra("LAUNCH_GMAIL_CONTACTS", false)) {
                onNetworkSelected(NetworkPillAdapter.Network.GOOGLE);
            }

            if(getActivity().getIntent().getBooleanExtra("LAUNCH_TWITTER_FRIENDS", false)) {
                onNetworkSelected(NetworkPillAdapter.Network.TWITTER);
            }
        }

        // The count is raised before the request goes out, so the indicator is already visible
        // while the top-users load runs.
        pendingRequests++;
        if (pendingRequests > 0) {
            friendsAdapter.loadingIndicator.show();
        }

        // The stored country, or an empty string when none is stored, is sent with the top-users
        // request and also given to its callback.
        String promotedCountry = CoreApplication.instance.getPreferences().getString("pref_key_country", "");

        restApi.topUsers(promotedCountry, 0, 10)
                .enqueue(new RankingsCallback(this, promotedCountry));

        pendingRequests++;
        if (pendingRequests > 0) {
            friendsAdapter.loadingIndicator.show();
        }

        restApi.getFeaturedUsers(0, 10)
                .enqueue(new UsersCallback(this));

        // Both socket listener methods post their work to the UI thread, and they post nothing
        // once the activity is gone or finishing.
        webSocketSearch = new WebSocketSearch(new WebSocketSearch.SearchListener() {
            @Override
            public void onSearchDone() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(new androidx.activity.g_2(FindFriendsFragment.this, 24));
                }
            }

            @Override
            public void onUsersFound(List<BasicUser> users) {
                // The page of a name search goes to the list on the UI thread (androidx.lifecycle.l_2 13).
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(new androidx.lifecycle.l_2(13, new Listener(FindFriendsFragment.this), users));
                }
            }
        }, getViewLifecycleOwner());

        return view;
    }

    /**
     * Fallback view used when Twitter friends fail or come back empty: the Google card and the
     * featured users are shown.
     */
    public static void showEmptyState(FindFriendsFragment fragment) {
        fragment.friendsAdapter.googleCard.show();
        fragment.friendsAdapter.showFeaturedUsers(true);
    }

    /**
     * Each call undoes one increment: with a count of 2 the indicator stays up at 1, and it is
     * hidden when the count reaches 0.
     */
    public static void onRequestFinished(FindFriendsFragment fragment) {
        --fragment.pendingRequests;
        if(fragment.pendingRequests <= 0) {
            fragment.friendsAdapter.loadingIndicator.hide();
        }
    }

    /**
     * Filters a network's friend list by the search words, updates the follow-all bar and replaces
     * the adapter items. With no network selected, the list is shown as given and the follow-all
     * bar is left alone. Nothing happens before the adapter exists.
     */
    public final void filterAndShowFriends(final List friends) {
        if(friendsAdapter != null) {
            List finalList = friends;

            if (selectedNetwork != null) {
                // The no-results row is cleared first and turned on again only if filtering leaves
                // no user.
                friendsAdapter.showNoResults(false);
                // The list is copied into a LinkedList, so non-matching users can be removed
                // through the iterator without changing the cached list passed in.
                List<User> filteredUsers = new LinkedList<User>(friends);
                if (!TextUtils.isEmpty(getSearchQuery())) {
                    // A user matches when any space-separated word appears anywhere in the alias,
                    // ignoring case; Pattern.quote makes regex symbols literal. Example: query
                    // "ann lee" keeps alias "Leeroy" through "lee".
                    String[] searchQueryParts = getSearchQuery().split(" ");
                    for (Iterator<User> iterator = filteredUsers.iterator(); iterator.hasNext(); ) {
                        User user = iterator.next();
                        boolean match = false;

                        for (String searchQueryPart : searchQueryParts) {
                            if (Pattern.compile(Pattern.quote(searchQueryPart), Pattern.CASE_INSENSITIVE).matcher(user.getAlias()).find()) {
                                match = true;
                                break;
                            }
                        }

                        if (!match) {
                            iterator.remove();
                        }
                    }
                }

                finalList = filteredUsers;

                if (filteredUsers.isEmpty()) {
                    friendsAdapter.showNoResults(true);
                }

                // The follow-all bar is used only for three or more users. Both labels carry the
                // count, and both buttons are hidden before exactly one of them is shown again.
                if (filteredUsers.size() >= 3) {
                    followAllButton.setText(getString(R.string.follow_all_x_friends, filteredUsers.size()));
                    unfollowAllButton.setText(getString(R.string.unfollow_all_x_friends, filteredUsers.size()));
                    followAllButton.setVisibility(View.GONE);
                    unfollowAllButton.setVisibility(View.GONE);

                    // A user counts as followed when followed or already requested.
                    // hasProfileButNoAccess is set only for a user who is neither, whose
                    // visibility is null or authorized, so it is true only when allFollowed is
                    // false. Unfollow all therefore appears only when every user is followed or
                    // requested.
                    boolean allFollowed = true;
                    boolean hasProfileButNoAccess = false;
                    for (User user : filteredUsers) {
                        UserVisibility visibility = UserVisibilityUtils.getVisibility(user);

                        UserRelationship userRelationship = user.getUserRelationship();
                        boolean requested = userRelationship != null ? userRelationship.getFollow_requested() : false;
                        boolean followedByMe = userRelationship != null ? userRelationship.getIs_followed_by_me() : false;

                        if (!requested && !followedByMe) {
                            allFollowed = false;
                            if (visibility == null || visibility.equals(UserVisibility.authorized)) {
                                hasProfileButNoAccess = true;
                            }
                        }
                    }

                    if (!allFollowed || hasProfileButNoAccess) {
                        followAllButton.setVisibility(View.VISIBLE);
                    } else {
                        unfollowAllButton.setVisibility(View.VISIBLE);
                    }

                    // The bar is animated in only when it is GONE, and out only when it is
                    // VISIBLE, so it animates only when its state actually changes.
                    if (View.GONE == followAllContainer.getVisibility()) {
                        AnimationUtils.showView(followAllContainer);
                    }
                } else if (followAllContainer.getVisibility() == View.VISIBLE) {
                    AnimationUtils.hideView(followAllContainer);
                }
            }

            // Every path, including an empty list, ends by replacing the adapter items. The
            // elements are cast to User, so the list must hold User objects even when no network
            // is selected.
            List<UserItem> items = new ArrayList<UserItem>();
            if (!finalList.isEmpty()) {
                for (User user : (List<User>) finalList) {
                    items.add(new UserItem(user));
                }
            }
            friendsAdapter.setItems(items, true);
        }
    }

    /**
     * Routes a query by connectivity and network. Online with a network, it shows the cached
     * friends or starts that network's sign-in or fetch. Online without one, it runs a name search
     * or restores the top and featured sections. Offline, it shows any cached friends, and
     * otherwise the be-online message.
     */
    public final void loadFriendsForQuery(String query) {
        searchQuery = query;

        boolean isOnline = NetworkUtils.isOnline();
        List<User> usersByNetwork = null;

        if (isOnline) {
            if (selectedNetwork != null) {
                clearLoadingState();
                switch (selectedNetwork) {
                    case FACEBOOK:
                        usersByNetwork = facebookUsers;
                        break;
                    case GOOGLE:
                        usersByNetwork = googleUsers;
                        break;
                    case TWITTER:
                        usersByNetwork = twitterUsers;
                        break;
                }

                // A null cache means the network has not been loaded, so the list is cleared and
                // the network's login or fetch starts; no filtering happens until friends arrive.
                if (usersByNetwork != null) {
                    filterAndShowFriends(usersByNetwork);
                } else {
                    friendsAdapter.clear();
                    switch (selectedNetwork) {
                        case FACEBOOK:
                            waitingForFacebookLogin = true;

                            // user_friends is requested either way. A fresh login adds
                            // FacebookPermissions.READ_PERMISSIONS, while an existing token is
                            // only refreshed, and the callback receives just the user_friends
                            // list.
                            List<String> permissions = new ArrayList<String>(Collections.singletonList("user_friends"));
                            if(facebookToken != null) {
                                // Refresh the current Facebook token first
                                AccessToken.refreshCurrentAccessTokenAsync(new FacebookTokenCallback(this, permissions));
                                // This break leaves the switch, so no login is started while the
                                // token refresh runs.
                                break;
                            } else {
                                permissions.addAll(Arrays.asList(FacebookPermissions.READ_PERMISSIONS));
                            }

                            LoginManager.getInstance().logInWithReadPermissions(getActivity(), permissions);
                            break;
                        case GOOGLE:
                            signInWithGoogle();
                            break;
                        case TWITTER:
                            // A valid stored session loads friends straight away; without one, the
                            // helper's connect flow runs first and reports to
                            // TwitterConnectCallback2.
                            if(!TwitterSessionHelper.validateTwitterSession()) {
                                gmailContactsHelper = new GmailContactsHelper();
                                gmailContactsHelper.connect(getActivity(), new TwitterConnectCallback2(this));
                            } else {
                                loadTwitterFriends();
                            }
                            break;
                    }
                }
            } else {
                // With no network, a non-empty query becomes a socket name search, and an empty
                // one brings back the top and featured sections.
                friendsAdapter.clear();
                if(!TextUtils.isEmpty(query)) {
                    searchUsersByName(query);
                } else {
                    friendsAdapter.showTopUsers(true);
                    friendsAdapter.showFeaturedUsers(true);
                }
            }
        } else {
            requestThrottle.reset();

            // Offline, cached friends for the selected network are still shown and the method
            // returns; the online-required message appears only when no network is selected or its
            // cache is empty.
            if (selectedNetwork != null) {
                clearLoadingState();
                switch (selectedNetwork) {
                    case FACEBOOK:
                        if (facebookUsers != null) {
                            usersByNetwork = facebookUsers;
                        }
                        break;
                    case GOOGLE:
                        if (googleUsers != null) {
                            usersByNetwork = googleUsers;
                        }
                        break;
                    case TWITTER:
                        if (twitterUsers != null) {
                            usersByNetwork = twitterUsers;
                        }
                        break;
                }

                if (usersByNetwork != null) {
                    filterAndShowFriends(usersByNetwork);
                    return;
                }
            }
            MessageUtils.show(getActivity(), R.string.please_make_sure_you_are_online);
        }
    }

    /**
     * Hides the connect card and the top and featured sections, so that only search or network
     * results remain.
     */
    public final void clearLoadingState() {
        friendsAdapter.showConnectCard(false);
        friendsAdapter.showTopUsers(false);
        friendsAdapter.showFeaturedUsers(false);
    }

    /**
     * True when the starting intent has any of the three launch-network extras set to true; false
     * when the activity or its intent is missing, or the activity is finishing.
     */
    public final boolean isLaunchedForSocialFriends() {
        if (getActivity() != null && !getActivity().isFinishing() && getActivity().getIntent() != null) {
            if (getActivity().getIntent().getBooleanExtra("LAUNCH_FACEBOOK_FRIENDS", false)) {
                return true;
            }
            if (getActivity().getIntent().getBooleanExtra("LAUNCH_GMAIL_CONTACTS", false)) {
                return true;
            }
            if (getActivity().getIntent().getBooleanExtra("LAUNCH_TWITTER_FRIENDS", false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns early until onCreateView has built the adapter. Each change restarts name-search
     * paging at offset 0 with endReached cleared. Text hides the default sections. An empty query
     * brings back the connect card unless it was dismissed, and with no network it also brings
     * back top and featured users with the results cleared. Loading runs only when there is text
     * or a network.
     */
    @Override
    public final void onQueryTextChange(String query) {
        if (friendsAdapter == null) {
            return;
        }

        searchQuery = query;
        pageOffset = 0;
        endReached = false;

        if (!TextUtils.isEmpty(query)) {
            clearLoadingState();
        } else {
            if (!AppUtils.isConnectCardDismissed()) {
                friendsAdapter.showConnectCard(true);
            }
            if (selectedNetwork == null) {
                friendsAdapter.showTopUsers(true);
                friendsAdapter.showFeaturedUsers(true);
            }
        }

        friendsAdapter.showNoResults(false);

        if (selectedNetwork == null && TextUtils.isEmpty(query)) {
            friendsAdapter.clear();
        }

        if (!TextUtils.isEmpty(query) || selectedNetwork != null) {
            loadFriendsForQuery(query);
        }
    }

    /**
     * Does nothing when the activity is gone or finishing. With a stored Gmail token, it starts
     * Google sign-in with read-only contacts scope and a server auth code, forced so a refresh
     * token can be issued, and registers this fragment as the helper's listener. Without a token,
     * it asks the helper for an access token first.
     */
    public final void signInWithGoogle() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (!TextUtils.isEmpty(CoreApplication.instance.getPreferences().getString("gmail_access_token", ""))) {
            GoogleSignInHelper helper = GoogleSignInHelper.getInstance();
            ComponentActivity componentActivity = getActivity();
            helper.listener = this;
            // Request read access to the user's contacts together with a server auth code
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestScopes(new Scope("https://www.googleapis.com/auth/contacts.readonly"))
                    .requestServerAuthCode("GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com", true)
                    .build();
            helper.client = GoogleSignIn.getClient(componentActivity, options);
            // Request code 9002 marks this sign-in result.
            componentActivity.startActivityForResult(helper.client.getSignInIntent(), 9002);
        } else {
            GoogleSignInHelper.getInstance().requestAccessToken(getActivity(), this);
        }
    }

    /**
     * Rebinds every row when the fragment resumes, so rows reflect data that changed while it was
     * paused.
     */
    @Override
    public final void onResume() {
        super.onResume();
        friendsAdapter.notifyDataSetChanged();
    }

    @Override
    public final String getSearchQuery() {
        return searchQuery == null ? "" : searchQuery;
    }

    /**
     * Sends one page of a name search over the socket: up to 20 results from pageOffset, with the
     * query prefixed by @. The load-more scroll listener is turned off and pendingRequests raised
     * before sending.
     */
    public final void searchUsersByName(String query) {
        // Skip when the end is reached or the throttle refuses another request
        if (endReached || !requestThrottle.tryAcquire()) {
            return;
        }

        friendsRecyclerView.disableOnScrollListener();
        ++pendingRequests;

        if (pendingRequests > 0) {
            friendsAdapter.loadingIndicator.show();
        }

        WebSocketSearch webSocket = webSocketSearch;
        int offset = pageOffset;
        try {
            WebSocketSearchRequest request = new WebSocketSearchRequest();
            request.id = "1";
            request.payload = new WebSocketSearchRequestPayload();
            request.payload.search = "@" + query;
            request.payload.limit = 20;
            request.payload.offset = offset;
            webSocket.socket.send(request);
        } catch (Exception e) {
            webSocket.listener.onSearchDone();
        }
    }

    /**
     * Reads the stored Twitter session and asks the backend for that user's friends. It sends the
     * user id and the credentials joined as token|secret; for example, token "abc" and secret
     * "xyz" give "abc|xyz".
     */
    public final void loadTwitterFriends() {
        Session session = (TwitterSession) TwitterSessionManager.getInstance().store.load();
        TwitterAuthToken authToken = (TwitterAuthToken) session.getAuthToken();

        restApi.getSocialFriends(SocialNetwork.twitter,
                String.valueOf(session.getUserId()),
                authToken.token + "|" + authToken.secret)
                .enqueue(new Callback<List<UserBackend>>() {
                    @Override
                    public void onFailure(Call<List<UserBackend>> call, Throwable t) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            CoreApplication.showMessage(R.string.error);
                            showEmptyState(FindFriendsFragment.this);
                        }
                    }

                    @Override
                    public void onResponse(Call<List<UserBackend>> call, Response<List<UserBackend>> response) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // A non-success HTTP status goes through onFailure with a null throwable
                        // and shows the error plus the empty state. A successful body that is null
                        // or empty shows only the empty state.
                        if (response.isSuccessful()) {
                            List<UserBackend> userBackends = response.body();
                            if(userBackends != null && !userBackends.isEmpty()) {
                                onSocialFriendsLoaded(FindFriendsFragment.this, userBackends);
                            } else {
                                showEmptyState(FindFriendsFragment.this);
                            }
                        } else {
                            onFailure(call, null);
                        }
                    }
                });
    }

    @Override
    public final void loadGoogleFriends(String accessToken, String contactsEntry) {
        String userId = CoreApplication.instance.getPreferences().getString("googleplus_user_id", "");
        if (!TextUtils.isEmpty(userId)) {
            new GoogleContactsLoader();
            GoogleContactsLoader.load(
                    userId,
                    accessToken,
                    new ContactsLoadCallback(6, this, accessToken));
        }
    }

    /**
     * Clearing the stored token makes signInWithGoogle take the requestAccessToken path next time.
     * The user then sees the failure message and is returned to the no-network view.
     */
    @Override
    public final void onGmailAuthFailed() {
        if (!TextUtils.isEmpty(CoreApplication.instance.getPreferences().getString("gmail_access_token", ""))) {
            CoreApplication.instance.getPreferences().edit().putString("gmail_access_token", "").apply();
        }
        CoreApplication.showMessageText(getString(R.string.gmail_auth_fail));
        onNetworkSelected(null);
    }

    /**
     * Every result first goes to GoogleSignInHelper. A Facebook login result with RESULT_OK and
     * the login-fragment key stops here. A result with request code 140 is passed to
     * gmailContactsHelper when one exists.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        GoogleSignInHelper.getInstance().onActivityResult(requestCode, resultCode, data);

        if (FacebookSdk.isFacebookRequestCode(requestCode) && (data != null ? data.getExtras() : null) != null) {
            Bundle extras = data.getExtras();
            if (extras.containsKey("com.facebook.LoginFragment:Result")) {
                if(resultCode == Activity.RESULT_OK) {
                    return;
                }
            }
        }

        if(requestCode == 140) {
            if(gmailContactsHelper != null) {
                gmailContactsHelper.handleActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Converts backend users to User objects, then shows them filtered by the current query. With
     * a network selected, they are first sorted by the comparator and stored as that network's
     * cache; with none, they are shown unsorted and uncached. The list elements must be
     * UserBackend.
     */
    public static void onSocialFriendsLoaded(FindFriendsFragment fragment, List list) {
        List<User> remoteFriends = new ArrayList<User>();

        if (!list.isEmpty()) {
            for (UserBackend backend : (List<UserBackend>) list) {
                remoteFriends.add(UserSession.toUser(backend));
            }
        }

        if (fragment.selectedNetwork != null) {
            Collections.sort(remoteFriends, new com.stripe.android.core.networking.a_2(3));

            switch (fragment.selectedNetwork) {
                case FACEBOOK:
                    fragment.facebookUsers = remoteFriends;
                    break;
                case GOOGLE:
                    fragment.googleUsers = remoteFriends;
                    break;
                case TWITTER:
                    fragment.twitterUsers = remoteFriends;
                    break;
            }
        }

        fragment.filterAndShowFriends(remoteFriends);
    }

    /**
     * Goes ahead only when waiting is true and the current Facebook token is present, non-empty
     * and grants user_friends; any other case falls back to the no-network view through
     * onNetworkSelected(null). The fetch also needs a stored Facebook user id, otherwise nothing
     * is sent.
     */
    public final void loadFacebookFriends(JSONObject json, boolean waiting) {
        if(!waiting || AccessToken.getCurrentAccessToken() == null ||
                TextUtils.isEmpty(AccessToken.getCurrentAccessToken().getToken()) ||
                AccessToken.getCurrentAccessToken().getPermissions() == null ||
                !AccessToken.getCurrentAccessToken().getPermissions().contains("user_friends")) {
            onNetworkSelected(null);
            return;
        }

        String userId = CoreApplication.instance.getPreferences().getString("facebook_user_id", "");

        String token = null;
        if (AccessToken.getCurrentAccessToken() != null) {
            token = AccessToken.getCurrentAccessToken().getToken();
        }

        if (!TextUtils.isEmpty(userId)) {
            restApi.getSocialFriends(SocialNetwork.facebook,
                    userId,
                    token)
                    .enqueue(new UserListCallback(this));
        }
    }

    /**
     * Makes network the current pill, where null clears it, hides the featured section, Google
     * card and no-results row, and reloads for the current query. Selecting Twitter scrolls the
     * pill list to position 2.
     */
    @Override
    public final void onNetworkSelected(NetworkPillAdapter.Network network) {
        Objects.toString(network);

        selectedNetwork = network;
        friendsAdapter.showFeaturedUsers(false);
        friendsAdapter.googleCard.hide();
        friendsAdapter.showNoResults(false);
        // The first selection while the pills are hidden reveals them and drops the connect card.
        if (pillsRecyclerView.getVisibility() == View.GONE) {
            AnimationUtils.showView(pillsRecyclerView);
            friendsAdapter.showConnectCard(false);
        }

        if (NetworkPillAdapter.Network.TWITTER.equals(network)) {
            pillsRecyclerView.scrollToPosition(2);
        }

        networkPillAdapter.selectedNetwork = network;
        networkPillAdapter.notifyDataSetChanged();

        // With no network the follow-all bar is hidden, because filterAndShowFriends updates it
        // only while a network is selected.
        if (network == null) {
            AnimationUtils.hideView(followAllContainer);
        }

        loadFriendsForQuery(getSearchQuery());
    }

    @Override
    public final void onSearchClosed() {
    }

    /** The connect card was tapped: the Facebook friends are asked for, which starts the login. */
    @Override
    public final void onFacebookLoginClicked() {
        onNetworkSelected(NetworkPillAdapter.Network.FACEBOOK);
    }

    /**
     * The selected network's titleRes string, or an empty title when none is selected.
     */
    @Override
    public final String getTitle() {
        return selectedNetwork != null ? getString(selectedNetwork.titleRes) : "";
    }

    /** Gets the users of a name search page (androidx.lifecycle.l_2 13). */
    public static final class Listener {
        public final FindFriendsFragment owner;

        public Listener(FindFriendsFragment owner) {
            this.owner = owner;
        }
    }
}
