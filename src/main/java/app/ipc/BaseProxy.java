/*
 * Client-side binder proxy base. obtainRequest gives a parcel already stamped with the interface
 * descriptor; subclasses fill it and pass it to transactOneway or transactAndRead, which send it
 * on the wrapped binder. Both send methods recycle the request, so a parcel must not be used again
 * after it is sent.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    protected BaseProxy(final IBinder $binder, final String $descriptor) {
        binder = $binder;
        descriptor = $descriptor;
    }

    /* Sends the given code as a oneway transaction. */
    protected final void transactOneway(int code, Parcel data) {
        try {
            binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // throwUnchecked never returns; the RemoteException propagates unchanged even though
            // transactOneway declares no checked exception.
            throw throwUnchecked(e);
        } finally {
            data.recycle();
        }
    }

    protected final void transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            // An exception the remote side wrote into the reply is rethrown here, so a failed
            // remote call does not pass for an empty reply.
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    protected final Parcel obtainRequest() {
        Parcel $request = Parcel.obtain();
        $request.writeInterfaceToken(descriptor);
        return $request;
    }

    @Override public final IBinder asBinder() {
        return binder;
    }

    /* Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
