package us.zoom.zrc.logging;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The log service's interface, in the shape of an AIDL one. The service runs in the app's own
 * process, so asInterface hands back the service's local binder.
 */
public interface LogServiceStub extends IInterface {
    void sendLog(int severity, String tag, byte[] content) throws RemoteException;

    void ping() throws RemoteException;

    abstract class Stub extends Binder implements LogServiceStub {
        static final String DESCRIPTOR = "us.zoom.zrc.logging.LogServiceStub";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static LogServiceStub asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof LogServiceStub ? (LogServiceStub) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
