package app.ipc2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base for all proxies used on the client side.
 */

public class RemoteProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    /**
     * Creates an interface proxy from a combination
     * of the remote binder object and the interface's descriptor.
     *
     * @param remote A remote binder object that will be used
     *               to issue all transactions.
     * @param descriptor An interface's descriptor.
     */
    protected RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /**
     * Always recycles data. On success the caller owns the returned reply and must recycle it.
     */
    protected final Parcel transactForReply(int code, Parcel data)
            throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows, as a runtime exception, any exception the remote side wrote into the
            // reply.
            reply.readException();
        } catch (RuntimeException | RemoteException r) {
            reply.recycle();
            throw r;
        } finally {
            data.recycle();
        }
        return reply;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    protected final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        // The token must match the descriptor the remote stub checks, or the call is rejected.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }
}
