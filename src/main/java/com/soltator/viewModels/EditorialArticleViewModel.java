/*
 * Loads one article through the content API's getFullContent call and exposes the result as a
 * MerchandizingCampaign in LiveData, with a separate LoadState. The constructor chooses the
 * request from saved state. A URI path is split into publisher, locale, category and id. A saved
 * campaign with a CMS content id is instead passed to the response widget and published again. The
 * campaign field is shared by the constructor and the callback in loadArticle, so it must already
 * be set before a call with tryClutchOnError true.
 */
package com.soltator.viewModels;

import android.content.SharedPreferences;
import android.support.v4.media.b_2;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.ui.OptionsContinueListener;

import articles.ArticleNotFoundListener;

import com.soltator.restmanager.jsonModels.MerchandizingCampaign;
import com.soltator.restmanager.models.ContentWidget;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.orders.ui.Localizer;

import state.LoadState;

import locale.LocaleUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditorialArticleViewModel extends ViewModel {

    public MutableLiveData<MerchandizingCampaign> campaignLiveData = new MutableLiveData<>();
    public final MutableLiveData<LoadState> loadStateLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    public Localizer session;
    public SharedPreferences preferences;
    /**
     * Every value posted to campaignLiveData is this field, whether restored from saved state or
     * mapped from the latest response.
     */
    public MerchandizingCampaign campaign = null;

    public EditorialArticleViewModel() {}

    /**
     * With a null savedState nothing is loaded. An "arg_uri_path" key takes priority over a saved
     * campaign even when its value is null, and in that case nothing is loaded either.
     */
    public EditorialArticleViewModel(@Nullable SavedStateHandle savedState, Localizer session, SharedPreferences preferences) {
        this.session = session;
        this.preferences = preferences;

        if (savedState != null) {
            if (savedState.contains("arg_uri_path")) {
                String path = (String) savedState.get("arg_uri_path");
                if (path != null) {
                    // Either /<publisher>/<category>/articles/<id> or /articles/<id>
                    Matcher matcher = Pattern.compile("\\/(.*)\\/(.*)\\/articles\\/(.*)")
                            .matcher(path);

                    Matcher fallbackMatcher = Pattern.compile("\\/articles\\/(.*)")
                            .matcher(path);

                    // Example: "/acme-en/wine/articles/42" gives segment "acme-en", category
                    // "wine" and id "42". "/articles/42" fails this pattern, which needs two
                    // segments before "articles", and reaches the fallback match with id "42".
                    if (matcher.matches()) {
                        String segment = matcher.group(1);
                        String publisher;
                        String locale;
                        // Only the first two dash-separated parts are used, so "acme-en-us" gives
                        // publisher "acme" and locale "en". Without a dash the whole segment is
                        // the publisher and the device locale is used.
                        if (segment != null && segment.contains("-")) {
                            publisher = segment.split("-")[0];
                            locale = segment.split("-")[1];
                        } else {
                            locale = LocaleUtils.getLocale();
                            publisher = segment;
                        }
                        loadArticle(publisher, matcher.group(2), matcher.group(3), false, locale, new OptionsContinueListener(this));
                    } else if (fallbackMatcher.matches()) {
                        loadArticle(null, null, fallbackMatcher.group(1), false, LocaleUtils.getLocale(), new ArticleNotFoundListener(this));
                    }
                }
            } else {
                if (savedState.contains("merchandizing campaign")) {
                    campaign = (MerchandizingCampaign) savedState.get("merchandizing campaign");
                }

                if (campaign == null) {
                    campaignLiveData.postValue(null);
                }

                // The campaign is refreshed with no fallback listener. If no usable widget comes
                // back, only FAILED is posted and the saved campaign is not published.
                if (campaign != null && (campaign.cmsContentId != null)) {
                    loadArticle(null, null, String.valueOf(campaign.cmsContentId), true, LocaleUtils.getLocale(), null);
                }
                else {
                    campaignLiveData.postValue(campaign);
                }
            }
        }
    }

    /**
     * Posts RUNNING, then enqueues the request. The preview argument is 1 only when the value read
     * for "soltator_cms_preview_show" equals 1; otherwise null is sent.
     */
    public final void loadArticle(String publisher, String category, String id, boolean tryClutchOnError, String locale, @Nullable FallbackListener fallbackListener) {
        loadStateLiveData.postValue(LoadState.RUNNING);
        LocaleUtils.getInstance().getApi().getFullContent(id, publisher, category, locale,
                (int) b_2.c("soltator_cms_preview_show") == 1 ? 1 : null)
                .enqueue(new Callback<ContentWidget>() {
                    @Override
                    public void onResponse(Call<ContentWidget> call, Response<ContentWidget> response) {

                        // SUCCESSFUL is posted for every response, HTTP errors included, and the
                        // branches below may post FAILED after it.
                        loadStateLiveData.postValue(LoadState.SUCCESSFUL);
                        ContentWidget widget = null;
                        if (response.isSuccessful()) {
                            widget = response.body();
                        }

                        // A widget is used only when a body is present and conditionCheck passes.
                        // In refresh mode the existing campaign goes into the widget, otherwise a
                        // campaign mapped from the widget replaces it.
                        if ((widget != null) && widget.conditionCheck(session, preferences)) {
                            if (tryClutchOnError) {
                                widget.setItems(campaign);
                            }
                            else {
                                campaign = widget.mapContentWidgetToMerchandizingCampaign();
                            }
                            campaignLiveData.postValue(campaign);
                        } else if (fallbackListener != null) {
                            fallbackListener.onFallback();
                        }
                        else {
                            loadStateLiveData.postValue(LoadState.FAILED);
                        }
                    }

                    @Override
                    public void onFailure(Call<ContentWidget> call, Throwable t) {
                        // Network failures never reach the fallback listener.
                        loadStateLiveData.postValue(LoadState.FAILED);
                    }
                });
    }

    public interface FallbackListener {
        void onFallback();
    }
}
