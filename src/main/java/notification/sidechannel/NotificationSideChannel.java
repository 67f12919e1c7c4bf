/*
 * Defines a Binder interface that passes a notification, with its package name, id and tag, to
 * another process. Stub.asInterface turns an IBinder into this interface: it returns the local
 * object when one is registered in the same process, and otherwise wraps the binder in Proxy.
 * Proxy.notify marshals the arguments into a Parcel and sends them one-way. ParcelHelper writes
 * the Notification behind a presence flag, so a null one can be sent.
 */
package notification.sidechannel;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
    public static final String DESCRIPTOR =
            "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    void notify(String packageName, int id, String tag, Notification notification)
            throws RemoteException;

    abstract class Stub extends Binder implements NotificationSideChannel {

        public static NotificationSideChannel asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof NotificationSideChannel) {
                return (NotificationSideChannel) iin;
            } else {
                return new Proxy(obj);
            }
        }

        private static class Proxy implements NotificationSideChannel {

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void notify(String packageName, int id, String tag, Notification notification)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeInt(id);
                    data.writeString(tag);
                    ParcelHelper.writeParcelable(data, notification, 0);
                    // The one-way flag returns without waiting, so no reply parcel is needed; code
                    // 1 must match what the receiver dispatches on.
                    remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Runs in finally, so the parcel goes back to the pool even when transact
                    // throws.
                    data.recycle();
                }
            }
        }
    }

    class ParcelHelper {

        private static <T extends Parcelable> void writeParcelable(Parcel parcel, T parcelable,
                int parcelableFlags) {
            // Writes 1 followed by the object, or only 0 for null, so the reader must check the
            // flag before unmarshalling.
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }
        }
    }
}
