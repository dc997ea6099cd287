package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** A service reached through a binder, in the usual AIDL shape. */
public interface RemoteService extends IInterface {
    String DESCRIPTOR = "binder.RemoteService";

    abstract class Stub extends Binder implements RemoteService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The local service behind binder, or a proxy for a remote one; null for a null binder. */
        public static RemoteService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteService) {
                return (RemoteService) local;
            }
            return () -> binder;
        }
    }
}
