/*
 * Subclasses datatransport's Uploader and passes every dependency to its constructor. Four of them
 * are also kept in public fields for direct access: c holds store, d scheduler, g clock and i
 * metrics.
 */
package app.callbacks;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

import java.util.concurrent.Executor;

import providers.ComponentProvider;
import providers.ConfigProvider;
import session.SessionHolder;
import stores.StoreProvider;
import sync.ActivityLauncher;

/** datatransport's Uploader, with the parts its critical sections reach. */
public class m_2 extends Uploader {
    public final ConfigProvider c;
    public final PrefsProvider d;
    public final StoreProvider g;
    public final ComponentProvider i;

    /**
     * Context, backends, executor, guard and uptimeClock go only to the superclass and are not
     * kept here.
     */
    public m_2(Context context, SessionHolder backends, ConfigProvider store, PrefsProvider scheduler, Executor executor, ActivityLauncher guard, StoreProvider clock, StoreProvider uptimeClock, ComponentProvider metrics) {
        super(context, backends, store, scheduler, executor, guard, clock, uptimeClock, metrics);
        this.c = store;
        this.d = scheduler;
        this.g = clock;
        this.i = metrics;
    }
}
