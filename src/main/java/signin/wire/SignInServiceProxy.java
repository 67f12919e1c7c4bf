/*
 * Client-side binder proxy for the sign-in service interface named in its constructor.
 */
package signin.wire;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.a_2;
import app.ipc.c_2;

public final class SignInServiceProxy extends a_2 {
	SignInServiceProxy(IBinder base) {
		super(base, "com.google.android.gms.signin.internal.ISignInService");
	}
	
	public final void signIn(SignInRequest signInRequest, SignInCallbacks callbacks) throws RemoteException {
		// The request is written before the callbacks, and the parcel then goes to this.b with
		// code 12.
		Parcel request = this.a();
		c_2.c(request, signInRequest);
		c_2.d(request, callbacks);
		this.b(12, request);
	}
}
