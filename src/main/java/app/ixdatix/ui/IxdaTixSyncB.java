package app.ixdatix.ui;

import java.io.IOException;

import app.sync.SyncListener;

/** A profile band that fills itself in the background (SyncCompleteRunnableB runs it). */
public interface IxdaTixSyncB {
    void sync(SyncListener listener) throws IOException;
}
