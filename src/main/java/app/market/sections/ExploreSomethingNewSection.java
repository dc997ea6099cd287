/*
 * Builds the "Explore something new" section from wine styles that the backend recommends for the
 * current user. Loading and display are reused from WineStylesSection. loadItems makes a
 * synchronous Retrofit call, turns the returned ids into at most five randomly chosen style ids
 * and passes them to loadWineStyles.
 */
package app.market.sections;

import androidx.fragment.app.FragmentActivity;

import com.soltator.CoreApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import analytics.Analytics;
import app.orders.ui.PageSource;
import callbacks.LoadCallback;
import host.SectionHost;
import locale.LocaleUtils;
import retrofit2.Response;
import viewtypes.ItemViewType;

public final class ExploreSomethingNewSection extends WineStylesSection {
    public ExploreSomethingNewSection(SectionHost host, FragmentActivity fragmentActivity) {
        super(host, fragmentActivity);
        Analytics.AnalyticsEvent analyticsEvent = Analytics.AnalyticsEvent.APP_LAUNCH;
    }

    /**
     * Headlines are shown exactly as they are passed in.
     */
    @Override
    public final String formatHeadline(String str) {
        return str;
    }

    /**
     * Does nothing before loading; it overrides the parent's pre-load step.
     */
    @Override
    public final void onBeforeLoad() {
    }

    @Override
    public final synchronized void loadItems(LoadCallback callback) throws IOException {
        LocaleUtils.getInstance();
        Response response = LocaleUtils.getApi().getUsersWineStylesRecommendation(CoreApplication.getCurrentUserId()).execute();
        // An unsuccessful response, or an empty list, reports an error to the callback.
        if (response.isSuccessful()) {
            List<Integer> list = (List<Integer>) response.body();
            if (!list.isEmpty()) {
                ArrayList<Long> arrayList = new ArrayList<>();
                for (Integer num : list) {
                    if (num != null) {
                        arrayList.add(Long.valueOf((long) num.intValue()));
                    }
                }
                // Shuffling before taking the first five gives a different pick on each load. For
                // example, 8 ids give 5 random ones, while 3 ids are all kept.
                Collections.shuffle(arrayList);
                loadWineStyles(callback, arrayList.size() > 5 ? arrayList.subList(0, 5) : arrayList, ItemViewType.EXPLORE_SOMETHING_NEW);
                return;
            }
            callback.onError();
            return;
        }
        callback.onError();
    }

    @Override
    public final PageSource getTrackingType() {
        return PageSource.MARKET_EXPLORE_SOMETHING_NEW;
    }

    @Override
    public final String getAnalyticsName() {
        return "Explore something new";
    }

    @Override
    public final ItemViewType getSectionType() {
        return ItemViewType.EXPLORE_SOMETHING_NEW;
    }
}
