/*
 * Server-side binder base. The constructor registers the stub under a descriptor, onTransact
 * checks incoming calls, and onRequest is where subclasses handle them.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseStub extends Binder implements IInterface {

    protected BaseStub(String $descriptor) {
        attachInterface(this, $descriptor);
    }

    @Override public final IBinder asBinder() {
        return this;
    }

    @Override public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION go to the Binder framework first; any it does not
        // handle still reach onRequest, with no token check.
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            /* Enforce interface token if it's a user-defined transact. */
            data.enforceInterface(getInterfaceDescriptor());
        }

        return onRequest(code, data, reply, flags);
    }

    /* Subclasses handle their transactions here. */
    protected boolean onRequest(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }
}
