package app.ui;

import com.soltator.marketsection.activities.ReferralCodeActivity;

/** Fills the referral screen once the referral is created (SwitchRunnable2 9). */
public final class ReferralController {
    public final ReferralCodeActivity activity;

    public ReferralController(ReferralCodeActivity activity) {
        this.activity = activity;
    }
}
