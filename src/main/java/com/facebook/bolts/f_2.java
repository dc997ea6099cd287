package com.facebook.bolts;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.orders.ui.GoogleSignInHelper;
import app.orders.ui.ShopViewBinding;
import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.Wine;
import com.soltator.viewModels.VintageDetailsViewModel;
import com.soltator.views.BaseShopAlternative;

/**
 * The app's R8-merged runnables, parked in this package; {@code kind} picks one. 5: the Google
 * access token was had: it is kept and the listener loads the contacts with it. 7: a shop view
 * shows the outcome of its search for similar wines. 9: a wine page loads the winery's sponsorship.
 */
public final class f_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public f_2(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                GoogleSignInHelper helper = (GoogleSignInHelper) target;
                String token = (String) first;
                GoogleSignInAccount account = (GoogleSignInAccount) second;
                CoreApplication.instance.getPreferences().edit().putString("gmail_access_token", token)
                        .putString("googleplus_user_id", account == null ? null : account.getId()).apply();
                if (helper.listener != null) {
                    helper.listener.loadGoogleFriends(token, null);
                }
                return;
            }
            case 7:
                // The search for similar wines has had its two seconds: its outcome is shown.
                ((ShopViewBinding) first).render((BaseShopAlternative.ViewType) target, (BaseShopAlternative.ViewState) second);
                return;
            case 9: {
                VintageDetailsViewModel viewModel = (VintageDetailsViewModel) target;
                viewModel.loadWinerySponsorship(((Wine) second).getWinery_id());
                viewModel.loadLatch.countDown();
                return;
            }
            default:
                throw new IllegalStateException("no runnable " + kind);
        }
    }
}
