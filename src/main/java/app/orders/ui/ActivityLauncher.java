package app.orders.ui;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.soltator.databasemanager.models.UserVintage;

/** Opens the wine page of a wine in the user's log, or of a vintage by id. */
public final class ActivityLauncher {
    public final FragmentActivity activity;
    public UserVintage userVintage;
    public PageSource source;

    public ActivityLauncher(FragmentActivity activity) {
        this.activity = activity;
    }

    public Long vintageId;
    public java.util.Currency currency;
    public PageSource pageSource;
    /** The row's view the page opens from (a shared-element transition when it has a transition name). */
    public View sharedElement;
    public Long priceId;
    public Integer requestCode;
    /** The merchant whose offer the page shows (a valid cart item's). */
    public Long merchantId;
    public View title;

    public void setVintageId(long vintageId) {
        this.vintageId = vintageId;
    }

    /** The price availability already loaded for the vintage; its price is the page's price. */
    public void setPrefetched(com.soltator.restmanager.jsonModels.PriceAvailabilityBackend prefetched) {
        if (prefetched != null && prefetched.price != null && priceId == null) {
            priceId = prefetched.price.id;
        }
    }

    public void setUserVintage(UserVintage userVintage) {
        this.userVintage = userVintage;
    }

    public void launch() {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.soltator.activities.WineDetailsActivity");
        if (userVintage != null) {
            intent.putExtra("LOCAL_USER_VINTAGE_ID", userVintage.getLocal_id());
        }
        intent.putExtra("VINTAGE_ID", userVintage != null ? userVintage.getVintage_id() : vintageId);
        PageSource from = source != null ? source : pageSource;
        if (from != null) {
            intent.putExtra("source", from.label);
        }
        if (merchantId != null) {
            intent.putExtra("merchant_id", merchantId.longValue());
        }
        if (currency != null) {
            intent.putExtra("currency", currency.getCurrencyCode());
        }
        if (priceId != null) {
            intent.putExtra("PRICE_ID", priceId.longValue());
        }
        String transitionName = sharedElement != null ? ViewCompat.getTransitionName(sharedElement) : null;
        android.os.Bundle options = transitionName != null
                ? ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement, transitionName).toBundle() : null;
        activity.startActivityForResult(intent, requestCode != null ? requestCode : -1, options);
    }

    public void start() {
        launch();
    }
}
