package signin.wire;

import android.os.Parcel;
import android.os.Parcelable;

import u6.j0_2;
import v6.a_2;
import v6.c_2;

/**
 * Instances arrive through SignInCallbacks.onResponse.
 */
public final class SignInResponse extends a_2 {
	public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
	final int version;
	private final r6.a_2 connectionResult;
	
	public final r6.a_2 getConnectionResult() {
		return this.connectionResult;
	}
	
	public final j0_2 getAccount() {
		return this.account;
	}
	
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// Field ids 1 to 3 must stay in step with SignInResponseCreator. connectionResult and
		// account may be null after reading.
		int begin = c_2.a(parcel);
		c_2.f(parcel, 1, this.version);
		c_2.i(parcel, 2, connectionResult, flags, false);
		c_2.i(parcel, 3, account, flags, false);
		c_2.b(parcel, begin);
	}
	
	private final j0_2 account;
	
	SignInResponse(int version, r6.a_2 connectionResult, j0_2 account) {
		this.version = version;
		this.connectionResult = connectionResult;
		this.account = account;
	}
}
