package mapmodels;

import android.os.RemoteException;

/** A failure of the map behind a map view, rethrown unchecked. */
public final class MapException extends RuntimeException {
    public MapException(RemoteException cause) {
        super(cause);
    }
}
