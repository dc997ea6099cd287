// Stand-in for Google Maps' RuntimeRemoteException (not served).
package mapmodel;

import android.os.RemoteException;

public final class RemoteCallException extends RuntimeException {
    public RemoteCallException(RemoteException cause) {
        super(cause);
    }
}
