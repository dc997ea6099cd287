/*
 * Fragment that shows review sharing actions in a RecyclerView through ReviewsAdapter and keeps
 * the selected share options in a ReviewViewModel. onAttach injects dependencies and casts the
 * host context to the callback. onCreateView inflates the binding. onViewCreated builds the
 * adapter, registers view model observers, loads offline places from the backend into the local
 * database and preselects share options from stored preferences. Facebook token refresh, login and
 * feed dialog results pass through loginWithFacebook and onActivityResult, which share
 * accessToken, adapter and feedDialogListener.
 */
package com.soltator.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.jsonModels.PlaceBackend;
import com.soltator.retrofit.SoltatorGoRestInterface;
import com.soltator.viewModels.ReviewViewModel;
import com.soltator.views.databinding.FragmentReviewActionsBinding;

import app.ui2.ReviewsAdapter;
import app.orders.ui.FacebookPermissions;
import app.orders.ui.PlaceSaver;
import app.orders.ui.RequestHelper;
import app.orders.ui.ServiceLocator;
import app.orders.ui.TwitterSessionHelper;
import app.dispatch.DispatchRunnable;
import app.system.AppInstallChecker;
import app.callbacks.MeRequestCallback;
import androidx.core.content.ContextCompat;
import logging.ErrorLogger;
import database.AppHolder;
import decoration.ListDividerDecoration;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import tracking.AnalyticsTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import soltator.web.app.R;

public class ReviewActionsFragment extends Fragment implements ReviewsAdapter.Listener {
    /**
     * Holds the host context cast in onAttach; onFirstOptionClicked and onSecondOptionClicked call
     * it without a null check.
     */
    public RegionsTabAdapter callback;
    public ReviewsAdapter adapter;
    public AnalyticsTracker analyticsTracker;
    public SoltatorGoRestInterface api;
    public ReviewViewModel viewModel;
    /**
     * onActivityResult calls this when a feed dialog result arrives, and only when it is non-null.
     */
    public ReviewViewModel.CompletionListener feedDialogListener;

    public final RequestHelper requestHelper = new RequestHelper();

    public CallbackManager callbackManager;
    public boolean profileModified;
    public File imageFile;
    public FragmentReviewActionsBinding binding;
    /**
     * Decides which branch loginWithFacebook takes; a successful refresh replaces it with the
     * refreshed token.
     */
    public AccessToken accessToken;

    /**
     * With a stored token, it refreshes it and sends a Graph "me" request for the listed fields,
     * handled by MeRequestCallback. A failed refresh disables sharing options and redraws adapter
     * row 2. Without a token it starts a read-permission login, whose result comes back through
     * onActivityResult.
     */
    public final void loginWithFacebook(boolean profileModified) {
        this.profileModified = profileModified;

        if (this.accessToken != null) {
            AccessToken.refreshCurrentAccessTokenAsync(new AccessToken.AccessTokenRefreshCallback() {
                @Override
                public void OnTokenRefreshed(AccessToken accessToken) {
                    ReviewActionsFragment.this.accessToken = accessToken;
                    final Bundle params = new Bundle();
                    params.putString("fields", "email, id, name, link, first_name, last_name, locale");
                    GraphRequest request = GraphRequest.newMeRequest(accessToken, new MeRequestCallback(8, ReviewActionsFragment.this, accessToken));
                    request.setParameters(params);
                    request.executeAsync();
                }

                @Override
                public void OnTokenRefreshFailed(FacebookException exception) {
                    ReviewActionsFragment.this.adapter.disableSharingOptions = true;
                    // Only the row at position 2 is rebound, so the new disableSharingOptions
                    // value is shown without redrawing the whole list.
                    ReviewActionsFragment.this.adapter.notifyItemChanged(2);
                }
            });
        } else {
            // A failed login start is logged and recorded but not rethrown, so the fragment stays
            // usable and the share selections stay as they were.
            try {
                // login with Facebook
                LoginManager.getInstance().logInWithReadPermissions(ReviewActionsFragment.this, Arrays.asList(FacebookPermissions.readPermissions));
            } catch (Exception ex) {
                Log.e("ReviewActionsFragment", "Exception", ex);
                ErrorLogger.getInstance().recordException(ex);
            }
        }
    }

    public static final int REVIEW;

    static {
        REVIEW = 0;
    }

    /** The place and price rows are picked on the hosting review screen. */
    @Override
    public void onFirstOptionClicked() {
        // Depends on onAttach having set callback; before that this call would throw a
        // NullPointerException.
        callback.onFirstOptionClicked();
    }

    @Override
    public void onSecondOptionClicked() {
        callback.onSecondOptionClicked();
    }

    /**
     * Reads from the view model, so the selection survives recreation of this view as long as the
     * view model lives.
     */
    public final boolean isShareOptionSelected(ReviewsAdapter.ShareOption option) {
        return viewModel.isRatingSelected(option);
    }

    public final void loadOfflinePlaces() {
        // Fetches only while placeLiveData has no value. onFailure is empty, so a failed call
        // leaves every state unchanged.
        if (viewModel.placeLiveData.getValue() == null) {
            api.getUserOfflinePlaces(CoreApplication.getCurrentUserId()).enqueue(new Callback<List<PlaceBackend>>() {
                @Override
                public void onFailure(Call<List<PlaceBackend>> call, Throwable t) {
                }

                @Override
                public void onResponse(Call<List<PlaceBackend>> call, Response<List<PlaceBackend>> response) {
                    if (response.isSuccessful()) {
                        List<PlaceBackend> places = response.body();

                        ArrayList<Long> selectedIds = new ArrayList<>();

                        // save all places in one transaction, remembering the first two ids
                        AppHolder.beginTransaction();

                        try {
                            // Every place is saved. Only the first two local ids are kept; for
                            // five places, the ids of places one and two are posted.
                            for (PlaceBackend place : places) {
                                PlaceSaver.savePlace(place, false);

                                if (selectedIds.size() < 2) {
                                    selectedIds.add(place.getLocal_id());
                                }
                            }

                            // This is reached only when every save finished. endTransaction in the
                            // finally block closes the transaction even if a save throws.
                            AppHolder.setTransactionSuccessful();
                        } finally {
                            AppHolder.endTransaction();
                        }

                        // postValue hands the list to observers asynchronously. An empty response
                        // body list still posts an empty list.
                        ReviewActionsFragment.this.viewModel.selectedIdsLiveData.postValue(selectedIds);
                    }
                }
            });
        }
    }

    public final void setShareOption(ReviewsAdapter.ShareOption option, boolean selected) {
        viewModel.setRatingSelected(option, selected);
    }

    /**
     * Uses the local corrections only when their wine name is non-empty, and then starts the title
     * from the corrected winery name. The corrected year is preferred over the vintage year.
     * Without corrections, a wine named "Reserve" with year "2015" gives "Reserve 2015". An empty
     * year gives "Reserve", and a null name with year "2015" gives " 2015". It returns null when
     * neither branch applies.
     */
    public static String buildWineTitle(UserVintage userVintage, Vintage vintage) {
        String wineTitle = null;
        if (userVintage != null && userVintage.getLocal_corrections() != null && !TextUtils.isEmpty(userVintage.getLocal_corrections().getWine_name())) {
            wineTitle = userVintage.getLocal_corrections().getWinery_name();
            String wineYear = "";
            if (!TextUtils.isEmpty(userVintage.getLocal_corrections().getVintage_year())) {
                wineYear = userVintage.getLocal_corrections().getVintage_year();
            } else {
                wineYear = vintage.getYear();
            }
            // Appending depends on wineYear, so a corrected year alone is still added to the
            // title.
            if (!TextUtils.isEmpty(wineYear))
                wineTitle = androidx.recyclerview.widget.f_2.m(wineTitle, " ").append((wineYear != null ? wineYear : "")).toString();
        } else if (vintage != null) {
            if (TextUtils.isEmpty(vintage.getYear())) {
                wineTitle = vintage.getLocal_wine().getName() != null ? vintage.getLocal_wine().getName() : "";
            } else {
                wineTitle = (vintage.getLocal_wine().getName() != null ? vintage.getLocal_wine().getName() : "") + " " + vintage.getYear();
            }
        }
        return wineTitle;
    }

    /**
     * Tries the store app's market scheme first. If no activity can handle it, the web store page
     * is opened instead.
     */
    public final void openPlayStore(String path) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + path)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + path)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            // facebook callback passed to activity result
            Bundle bundle = data != null ? data.getExtras() : null;

            if (bundle != null) {
                // feed dialog
                if ("com.facebook.platform.action.request.FEED_DIALOG".equals(bundle.getString("com.facebook.platform.protocol.PROTOCOL_ACTION"))) {
                    if (this.feedDialogListener != null) {
                        this.feedDialogListener.onComplete();
                    }
                }

                // login process
                if (bundle.containsKey("com.facebook.LoginFragment:Result")) {
                    ReviewsAdapter.ShareOption option = ReviewsAdapter.ShareOption.FACEBOOK;

                    this.adapter.disableSharingOptions = true;
                    this.adapter.notifyItemChanged(2);

                    if (resultCode != Activity.RESULT_OK) {
                        setShareOption(option, false);
                        CoreApplication.showToast(R.string.error);
                        return;
                    }
                }

                if (callbackManager != null) {
                    callbackManager.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((app.profile.ReviewActionsCallback) new dagger.hilt.android.internal.managers.FragmentComponentManager(this).generatedComponent()).injectReviewActions(this);
        try {
            callback = (RegionsTabAdapter) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("activity must implement Callback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReviewActionsBinding.inflate(inflater, container, false);
        // With no item animator, single-row updates such as notifyItemChanged(2) are applied
        // without change animations.
        binding.reviewActions.setItemAnimator(null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter is built before any observer is registered, so observer callbacks that use
        // it find it set. Observers tied to getViewLifecycleOwner stop when the view is destroyed.
        adapter = new ReviewsAdapter(callback, this);
        viewModel = (ReviewViewModel) ServiceLocator.getInstance().get(requireActivity(), ReviewViewModel.class);
        viewModel.placeLiveData.observe(getViewLifecycleOwner(), new ReviewActionsObserver(this, 0));
        // Called after the placeLiveData observer is set up. The selectedIdsLiveData observer is
        // added afterwards, but LiveData still gives it the latest posted value once it is active.
        loadOfflinePlaces();
        viewModel.priceLiveData.observe(getViewLifecycleOwner(), new ReviewActionsDataObserver(this, 0));
        viewModel.selectedIdsLiveData.observe(getViewLifecycleOwner(), new com.stripe.android.a_2(this, 20));
        viewModel.isNewRatingLiveData.observe(getViewLifecycleOwner(), new com.stripe.android.b_2(this, 20));
        viewModel.ratingSelectionsLiveData.observe(getViewLifecycleOwner(), new androidx.lifecycle.p_2(this, 19));
        viewModel.completionListenerLiveData.observe(getViewLifecycleOwner(), new ReviewActionsObserver(this, 1));
        ListDividerDecoration divider = new ListDividerDecoration(getContext());
        divider.setDivider(ContextCompat.getDrawable(getContext(), R.drawable.smoke_bright_backdrop_divider));
        binding.reviewActions.addItemDecoration(divider);
        binding.reviewActions.setAdapter(adapter);
        analyticsTracker = new AnalyticsTracker();
        viewModel.intentLiveData.observe(getViewLifecycleOwner(), new ReviewActionsDataObserver(this, 1));
        // select instagram button if the app is installed
        if (CoreApplication.instance.getPreferences().getBoolean("instagram_sharing_button", false)) {
            final boolean hasApp = AppInstallChecker.isInstalled(getActivity(), "com.instagram.android");
            if (hasApp) {
                setShareOption(ReviewsAdapter.ShareOption.INSTAGRAM, true);
            }
        }

        // refresh the Facebook session if one exists.
        if (AccessToken.getCurrentAccessToken() != null && !TextUtils.isEmpty(AccessToken.getCurrentAccessToken().getToken()) &&
                CoreApplication.instance.getPreferences().getBoolean("fb_sharing_button", false)) {
            loginWithFacebook(CoreApplication.instance.getPreferences().getBoolean("profile_modified", false));
        }

        // enable twitter by default in review.
        if (TwitterSessionHelper.hasSession() && CoreApplication.instance.getPreferences().getBoolean("twitter_sharing_button", false)) {
            // Twitter is preselected only with an existing session and its preference flag set.
            setShareOption(ReviewsAdapter.ShareOption.TWITTER, true);
        }

        final DispatchRunnable loadOfflineImages;
        // DispatchRunnable with code 25 runs on a new plain thread, so onViewCreated returns
        // without waiting for it.
        loadOfflineImages = new DispatchRunnable(this, 25);
        new Thread(loadOfflineImages).start();
    }
}
