/*
 * Receives binder calls for the callbacks interface named in the constructor and turns them into
 * Java calls.
 */
package signin.wire;

import android.os.Parcel;

import app.ipc.b_2;
import app.ipc.c_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends b_2 implements SignInCallbacks {
	
	public SignInCallbacksStub() {
		super("com.google.android.gms.signin.internal.ISignInCallbacks");
	}
	
	@Override
	protected final boolean e0(int code, Parcel data, Parcel reply, int flags) {
		// Each case reads its arguments in the sender's order, using the given CREATOR types. Only
		// code 8 passes its value on, to onResponse; codes 3, 4, 6, 7 and 9 read their arguments
		// and drop them.
		switch (code) {
			case 3:
				c_2.a(data, com.google.android.gms.common.ConnectionResult.CREATOR);
				c_2.a(data, SignInResult.CREATOR);
				c_2.b(data);
				break;
			case 4:
				c_2.a(data, Status.CREATOR);
				c_2.b(data);
				break;
			case 8: {
				SignInResponse response = (SignInResponse) c_2.a(data, SignInResponse.CREATOR);
				c_2.b(data);
				onResponse(response);
				break;
			}
			case 6:
				c_2.a(data, Status.CREATOR);
				c_2.b(data);
				break;
			case 7:
				c_2.a(data, Status.CREATOR);
				c_2.a(data, GoogleSignInAccount.CREATOR);
				c_2.b(data);
				break;
			case 9:
				c_2.a(data, GrantedScopesResult.CREATOR);
				c_2.b(data);
				break;
			default:
				// Unknown codes return false and write no reply.
				return false;
		}
		reply.writeNoException();
		return true;
	}
}
