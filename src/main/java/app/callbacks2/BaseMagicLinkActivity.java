/*
 * Base activity that registers a context-available listener on construction; injectMembers runs
 * the activity-component injection only on its first call, guarded by the injected flag.
 */
package app.callbacks2;

import com.soltator.activities.MagicLinkActivity;

public abstract class BaseMagicLinkActivity extends BaseSoltatorActivity {
    public boolean injected = false;

    public BaseMagicLinkActivity() {
        addOnContextAvailableListener(new MagicLinkContextListener(this));
    }

    @Override
    public final void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            ((ActivityComponent) getActivityComponent()).inject((MagicLinkActivity) this);
        }
    }
}
