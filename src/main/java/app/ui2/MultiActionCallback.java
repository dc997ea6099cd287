/*
 * One callback object serves several unrelated listener interfaces. Its owner and payload fields
 * are cast to different types depending on which callback method runs, and for onSuccess also on
 * kind. The price-range, order-history, Facebook profile and structure-menu handlers each expect
 * one fixed pair of owner and payload types, so an instance must be built with the pair its use
 * expects or a ClassCastException follows. onSuccess switches on kind to toggle follow state from
 * a search-result button, cancel a pending follow request, or ignore a friend request. Along the
 * way it updates the button, stored preferences, the local followers table and a queued background
 * action.
 */
package app.ui2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.soltator.CoreApplication;
import com.soltator.activities.FindFriendsActivity;
import com.soltator.databasemanager.othermodels.FollowersType;
import com.soltator.databasemanager.othermodels.RequestStatusType;
import com.soltator.databasemanager.othermodels.UserVisibility;
import com.soltator.databasemanager.models.OtherFollowers;
import com.soltator.databasemanager.models.UserRelationship;
import com.soltator.databasemanager.models.UserStatistics;
import com.soltator.databasemanager.models.UsersFbFriends;
import com.soltator.marketsection.OrderHistoryOverviewFragment;
import com.soltator.marketsection.fragments.TasteProfileQuestionnairePriceRangeFragment;
import com.soltator.restmanager.models.ImageVariations;
import com.soltator.restmanager.models.UserBackend;
import com.soltator.restmanager.models.WineImageBackend;
import com.soltator.retrofit.SoltatorGoRestInterface;
import com.soltator.workers.SendFriendActionWorker;

import io.apptik.widget.MultiSlider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import analytics.Analytics;
import database.AppHolder;
import app.di.RestEntryPoint;
import app.events.StructureInputDeletedEvent;
import app.friends.FriendController;
import app.orders.OrderHistoryViewModel;
import app.orders.ui.AsyncHelper;
import app.orders.ui.FacebookFriendsSync;
import app.orders.ui.FacebookLoginHelper;
import app.orders.ui.FollowersMapper;
import friends.FriendListModel;
import app.social.FriendsFragment;
import app.taste.StructureCardView;
import app.tasks.ApiTask;
import app.tasks.Tasks;
import app.util.CommonUtils;
import app.widgets.PriceRangeSlider;

import soltator.web.app.R;

public final class MultiActionCallback implements AsyncHelper.ApiListener, androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, GraphRequest.GraphJSONObjectCallback, ApiTask.SuccessListener, Tasks.Callback {
    /**
     * Selects the onSuccess branch: 0 for the search-result follow button, 2 for cancelling a
     * follow request, and any other value for ignoring a friend request. The other callback
     * methods do not read it.
     */
    public final int kind;
    /**
     * The object whose state the callback changes; its expected type depends on the method
     * invoked.
     */
    public final Object owner;
    /**
     * An extra argument captured at creation, such as a view, list, slider or activity, cast per
     * method.
     */
    public final Object payload;

    public MultiActionCallback(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void applyPriceRange() {
        TasteProfileQuestionnairePriceRangeFragment fragment = (TasteProfileQuestionnairePriceRangeFragment) this.owner;
        PriceRangeSlider rangeSeekBar = (PriceRangeSlider) this.payload;
        TasteProfileQuestionnairePriceRangeFragment.Listener listener = fragment.listener;
        MultiSlider multiSlider = rangeSeekBar.slider;
        // Each thumb's slider position is converted to a price through the range. Without a
        // slider, the stored min and max are sent unchanged. The currency is null when no price
        // range is set.
        int value = (int) (multiSlider != null ? CommonUtils.toPrice(rangeSeekBar.priceRange, multiSlider.getThumb(0).c) : rangeSeekBar.minValue);
        MultiSlider slider = rangeSeekBar.slider;
        listener.onPriceRangeChanged(value, (int) (slider != null ? CommonUtils.toPrice(rangeSeekBar.priceRange, slider.getThumb(1).c) : rangeSeekBar.maxValue), rangeSeekBar.priceRange != null ? rangeSeekBar.priceRange.currency : null);
    }

    public final void publishOrderItems() {
        // The owner is the order-history view model and the payload the list of orders.
        OrderHistoryViewModel viewModel = (OrderHistoryViewModel) this.owner;
        ArrayList arrayList = (ArrayList) this.payload;
        viewModel.getClass();
        // The orders are stored through Tasks.copyOf, then the fragment name is posted to
        // screenEvents. postValue delivers it on the main thread, so this can run from a worker
        // thread.
        viewModel.orders = Tasks.copyOf(arrayList);
        androidx.lifecycle.MutableLiveData<String> screenEvents = viewModel.screenEvents;
        int requestCode = OrderHistoryOverviewFragment.requestCode;
        screenEvents.postValue("OrderHistoryOverviewFragment");
    }

    @Override // com.facebook.GraphRequest.GraphJSONObjectCallback
    public final void onCompleted(JSONObject jSONObject, GraphResponse graphResponse) {
        FacebookLoginHelper loginHelper = (FacebookLoginHelper) this.owner;
        Activity activity = (Activity) this.payload;
        int requestCode = FacebookLoginHelper.requestCode;
        loginHelper.getClass();
        if (jSONObject != null) {
            SharedPreferences.Editor edit = CoreApplication.instance.getPreferences().edit();
            // Fields are read with optString, so a missing field does not throw.
            String facebookId = jSONObject.optString("id");
            edit.putString("facebook_user_name", jSONObject.optString("first_name"));
            edit.putString("facebook_user_lastname", jSONObject.optString("last_name"));
            edit.putString("facebook_user_id", facebookId);
            edit.putString("facebook_email", jSONObject.optString("email"));
            edit.putString("facebook_user_locale", jSONObject.optString("locale"));
            edit.putString("facebook_user_picture", jSONObject.optString("link"));
            // publish_stream is reset to false on every completed profile fetch. apply writes the
            // edits asynchronously.
            edit.putBoolean("publish_stream", false);
            edit.apply();
            loginHelper.accessToken.getToken();
            jSONObject.optString("first_name");
            jSONObject.optString("last_name");
            // Friend sync needs four things: the helper must have asked for it, an id must have
            // come back, a user must be logged in (id above zero) and the token must be non-empty.
            // The REST interface is taken from the entry point for the activity.
            if (loginHelper.syncFriends && !TextUtils.isEmpty(facebookId) && CoreApplication.getCurrentUserId() > 0 && !TextUtils.isEmpty(loginHelper.accessToken.getToken())) {
                SoltatorGoRestInterface restInterface = ((RestEntryPoint) com.google.android.play.core.appupdate.d_2.a0(activity, RestEntryPoint.class)).restInterface();
                new FacebookFriendsSync();
                FacebookFriendsSync.sync(activity.getResources(), restInterface, facebookId, loginHelper.accessToken.getToken());
            }
            // handleUser runs whether or not the friend sync ran.
            loginHelper.handleUser(activity, jSONObject, true);
        }
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The owner is the structure card and the payload the value list to show. Every branch,
        // including unknown ids, returns true, so the menu treats the click as consumed.
        StructureCardView cardView = (StructureCardView) this.owner;
        List list = (List) this.payload;
        cardView.getClass();
        switch (menuItem.getItemId()) {
            case R.id.delete:
                // Delete acts on the activity's current structure rather than on this card's
                // state. It posts the deletion event with that structure's id, resets values to
                // the originals and drops the user input before the list is redrawn.
                com.soltator.activities.WineStructureActivity activity = (com.soltator.activities.WineStructureActivity) cardView.host;
                activity.events.post(new StructureInputDeletedEvent(activity.structure.id));
                StructureCardView.InputState inputState = activity.structure.inputState;
                inputState.changed = true;
                inputState.selected.clear();
                inputState.values = inputState.originalValues;
                activity.structure.inputState.userInput = null;
                activity.refreshStructure(activity.structureItems);
                return true;
            case R.id.edit:
                ((com.soltator.activities.WineStructureActivity) cardView.host).openEditor(false);
                return true;
            case R.id.show_average:
                // Both show options set the same fields except showMyInput. The payload list
                // replaces the card's values, selections are cleared and changed is set, so
                // refreshStructure redraws in the new mode.
                StructureCardView.InputState averageState = cardView.state;
                averageState.showMyInput = false;
                averageState.changed = true;
                averageState.selected.clear();
                cardView.state.values = list;
                com.soltator.activities.WineStructureActivity averageActivity = (com.soltator.activities.WineStructureActivity) cardView.host;
                averageActivity.refreshStructure(averageActivity.structureItems);
                return true;
            case R.id.show_my_input:
                StructureCardView.InputState myInputState = cardView.state;
                myInputState.showMyInput = true;
                myInputState.changed = true;
                myInputState.selected.clear();
                cardView.state.values = list;
                com.soltator.activities.WineStructureActivity myInputActivity = (com.soltator.activities.WineStructureActivity) cardView.host;
                myInputActivity.refreshStructure(myInputActivity.structureItems);
                return true;
            default:
                return true;
        }
    }

    @Override
    public final void onSuccess() {
        // UNREQUEST is shared by the kind 0 and kind 2 branches.
        SendFriendActionWorker.Action unrequest = SendFriendActionWorker.Action.UNREQUEST;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                // Kind 0: the owner is the search adapter's click handler and the payload the
                // follow button that was tapped.
                FriendSearchAdapter.ItemClickHandler handler = (FriendSearchAdapter.ItemClickHandler) owner;
                View view = (View) payload;
                handler.getClass();
                Button button = (Button) view;
                UserBackend user = handler.item.user;
                int findFriendsRequestCode = FindFriendsActivity.requestCode;
                // A UsersFbFriends record is built from the backend user only to drive the
                // decision below; it is not written to the database here.
                UsersFbFriends usersFbFriends = new UsersFbFriends();
                usersFbFriends.setAlias(user.getAlias());
                usersFbFriends.setFriend_soltatorId(user.getId());
                usersFbFriends.setFeatured(user.getIs_featured());
                WineImageBackend wineImageBackend = user.image;
                // The icon URL comes from the small square image variant and stays unset when the
                // image or its variations are missing.
                Uri uri = null;
                if (wineImageBackend != null) {
                    ImageVariations imageVariations = wineImageBackend.variations;
                    if (imageVariations != null) {
                        uri = imageVariations.small_square;
                    }
                }
                if (uri != null) {
                    usersFbFriends.setIcon_url(uri.toString());
                }
                usersFbFriends.setVisibility(user.getVisibility());
                UserStatistics userStatistics = user.statistics;
                if (userStatistics != null) {
                    usersFbFriends.setWine_rating(userStatistics.getRatings_count());
                    usersFbFriends.setNo_of_followers(user.statistics.getFollowers_count());
                }
                // Without a relationship object, the request status and following flag on the
                // record stay unset.
                UserRelationship userRelationship = user.relationship;
                if (userRelationship != null) {
                    if (userRelationship.getFollow_requested()) {
                        usersFbFriends.setRequest_status(RequestStatusType.pending);
                    } else {
                        usersFbFriends.setRequest_status(RequestStatusType.none);
                    }
                    if (userRelationship.getIs_followed_by_me()) {
                        usersFbFriends.setIs_following(Boolean.TRUE);
                    } else {
                        usersFbFriends.setIs_following(Boolean.FALSE);
                    }
                }
                usersFbFriends.setUser_id(CoreApplication.getCurrentUserId());
                RequestStatusType ignoredStatus = RequestStatusType.ignored;
                RequestStatusType pendingStatus = RequestStatusType.pending;
                boolean isPending = pendingStatus.equals(usersFbFriends.getRequest_status());
                UserVisibility authorizedVisibility = UserVisibility.authorized;
                UserVisibility allVisibility = UserVisibility.all;
                // Decision order: a pending or ignored request is withdrawn, but only for
                // authorized-visibility users; otherwise an existing follow is removed; otherwise
                // a public user is followed directly; otherwise an authorized user gets a follow
                // request. Each acting branch updates the button, queues the matching worker
                // action and writes a followings row. It also mirrors the change into
                // user.relationship, so the row shows it after notifyDataSetChanged.
                if (isPending || ignoredStatus.equals(usersFbFriends.getRequest_status())) {
                    if (authorizedVisibility.equals(usersFbFriends.getVisibility())) {
                        button.setText(handler.outer.getContext().getString(R.string.request));
                        button.setTextColor(androidx.core.content.ContextCompat.getColor(handler.outer.getContext(), R.color.cash));
                        button.setBackgroundResource(R.drawable.follow_hollow_button_shape);
                        usersFbFriends.setIs_following(Boolean.FALSE);
                        usersFbFriends.setRequest_status(RequestStatusType.none);
                        SendFriendActionWorker.enqueue(usersFbFriends.getFriend_soltatorId(), unrequest);
                        OtherFollowers followers = FollowersMapper.fromUser(user, CoreApplication.getCurrentUserId(), FollowersType.followings);
                        followers.setIs_follow(usersFbFriends.getIs_following());
                        followers.setRequest_status(usersFbFriends.getRequest_status());
                        AppHolder.otherFollowersDao().insertOrReplace(followers);
                        user.relationship.setIs_followed_by_me(false);
                        user.relationship.setFollow_requested(false);
                    }
                } else if (usersFbFriends.getIs_following()) {
                    usersFbFriends.setIs_following(Boolean.FALSE);
                    button.setText(handler.outer.getContext().getString(R.string.follow));
                    button.setBackgroundResource(R.drawable.follow_hollow_button_shape);
                    button.setTextColor(androidx.core.content.ContextCompat.getColor(handler.outer.getContext(), R.color.cash));
                    // Unfollowing lowers the stored followings count by one, e.g. 5 becomes 4,
                    // with a missing key read as 0. This branch queues its action without checking
                    // the network.
                    CoreApplication.instance.getPreferences().edit().putInt("total_followings", CoreApplication.instance.getPreferences().getInt("total_followings", 0) - 1).apply();
                    SendFriendActionWorker.enqueue(usersFbFriends.getFriend_soltatorId(), SendFriendActionWorker.Action.UNFOLLOW);
                    OtherFollowers followers = FollowersMapper.fromUser(user, CoreApplication.getCurrentUserId(), FollowersType.followings);
                    followers.setIs_follow(usersFbFriends.getIs_following());
                    followers.setRequest_status(usersFbFriends.getRequest_status());
                    AppHolder.otherFollowersDao().insertOrReplace(followers);
                    user.relationship.setIs_followed_by_me(false);
                    user.relationship.setFollow_requested(false);
                } else if (allVisibility.equals(usersFbFriends.getVisibility())) {
                    // The follow and request branches need connectivity. Offline, they show a
                    // notice and return before notifyDataSetChanged, leaving the button and stored
                    // state unchanged.
                    if (CommonUtils.isNetworkAvailable()) {
                        usersFbFriends.setIs_following(Boolean.TRUE);
                        button.setText(handler.outer.getContext().getString(R.string.following));
                        button.setBackgroundResource(R.drawable.buy_button_non_inset_shape);
                        button.setTextColor(androidx.core.content.ContextCompat.getColor(handler.outer.getContext(), R.color.glass_bright));
                        // The stored followings count rises by one, e.g. 5 becomes 6.
                        CoreApplication.instance.getPreferences().edit().putInt("total_followings", CoreApplication.instance.getPreferences().getInt("total_followings", 0) + 1).apply();
                        SendFriendActionWorker.enqueue(usersFbFriends.getFriend_soltatorId(), SendFriendActionWorker.Action.FOLLOWING);
                        OtherFollowers followers = FollowersMapper.fromUser(user, CoreApplication.getCurrentUserId(), FollowersType.followings);
                        followers.setIs_follow(usersFbFriends.getIs_following());
                        followers.setRequest_status(usersFbFriends.getRequest_status());
                        AppHolder.otherFollowersDao().insertOrReplace(followers);
                        user.relationship.setIs_followed_by_me(true);
                        user.relationship.setFollow_requested(false);
                    } else {
                        CommonUtils.showNoConnection();
                        return;
                    }
                } else if (authorizedVisibility.equals(usersFbFriends.getVisibility())) {
                    if (CommonUtils.isNetworkAvailable()) {
                        button.setText(handler.outer.getContext().getString(R.string.requested_with_ellipsis));
                        button.setBackgroundResource(R.drawable.buy_button_non_inset_shape);
                        button.setTextColor(handler.outer.getContext().getResources().getColor(R.color.glass_bright));
                        // The status becomes pending while following stays as it was, and
                        // user.relationship marks the request. The next tap therefore lands in the
                        // withdraw branch.
                        usersFbFriends.setRequest_status(pendingStatus);
                        SendFriendActionWorker.enqueue(usersFbFriends.getFriend_soltatorId(), SendFriendActionWorker.Action.FOLLOW);
                        OtherFollowers followers = FollowersMapper.fromUser(user, CoreApplication.getCurrentUserId(), FollowersType.followings);
                        followers.setIs_follow(usersFbFriends.getIs_following());
                        followers.setRequest_status(usersFbFriends.getRequest_status());
                        AppHolder.otherFollowersDao().insertOrReplace(followers);
                        user.relationship.setFollow_requested(true);
                    } else {
                        CommonUtils.showNoConnection();
                        return;
                    }
                }
                // Reached by every kind 0 path except the two offline returns. This includes a
                // pending request for a user whose visibility is not authorized, which changes
                // nothing else.
                handler.outer.notifyDataSetChanged();
                return;
            case 2:
                // Kind 2: the owner is the relationship and the payload the friend list item. The
                // requested flag is flipped, and only when that turns it off is the cancel tracked
                // and an unrequest queued for the item's id. A null relationship does nothing.
                UserRelationship relationship = (UserRelationship) owner;
                FriendListModel.FriendItem requestItem = (FriendListModel.FriendItem) payload;
                int friendsRequestCode = FriendsFragment.requestCode;
                if (relationship != null) {
                    relationship.setFollow_requested(!relationship.getFollow_requested());
                    if (!relationship.getFollow_requested()) {
                        Analytics.getInstance().track(Analytics.AnalyticsEvent.FOLLOW_FRIENDS_ACTIVATIONS_FOLLOW, "Action", "Cancel request");
                        SendFriendActionWorker.enqueue(requestItem.getId(), unrequest);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any other kind: the owner is the friend controller and the payload its row view.
                // The follower request is cleared and an IGNORE action is queued. The local friend
                // row is then deleted, the row view is hidden (8 is View.GONE) and the list is
                // refreshed.
                FriendController friendController = (FriendController) owner;
                View itemView = (View) payload;
                friendController.getClass();
                TextView textView = (TextView) itemView.findViewById(R.id.txtIgnore);
                friendController.friend.setFollower_request_status(Boolean.FALSE);
                SendFriendActionWorker.enqueue(friendController.friend.getFriend_soltatorId(), SendFriendActionWorker.Action.IGNORE);
                AppHolder.usersFbFriendsDao().delete(friendController.friend);
                itemView.setVisibility(8);
                int padding = friendController.padding;
                // The ignore label gets the controller's padding horizontally and none vertically.
                textView.setPadding(padding, 0, padding, 0);
                friendController.listener.refreshList();
                return;
        }
    }
}
